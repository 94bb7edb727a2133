/*
 * Mutable record of one classified entry, with fields public and a few getter and setter pairs as
 * alternative access.
 */
package com.fensatec.futbol.data;

public class ClasificadoData {
  public String id;
  public String  nombre;
  public String grupo;
  /**
   * resultado, repe and posi start as the string "0", so an entry with no value set reads "0"
   * rather than null.
   */
  public String resultado="0";
  public String tgru;
  public String id_fix;
  public int puntos=0;
  public String ngrupo;
  public String repe="0";
  public String posi="0";
public String getPosi() {
	return posi;
}
public void setPosi(String posi) {
	this.posi = posi;
}
public String getRepe() {
	return repe;
}
public void setRepe(String repe) {
	this.repe = repe;
}
/**
 * Returns the int puntos widened to long, while the setter still takes an int.
 */
public long getPuntos() {
	return puntos;
}
public void setPuntos(int puntos) {
	this.puntos = puntos;
}


  
}

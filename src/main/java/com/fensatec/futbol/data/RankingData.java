/*
 * Plain holder for one ranking row: user name, avatar image, pais, puntaje as a string, group
 * description and avatar appearance fields.
 */
package com.fensatec.futbol.data;

public class RankingData {
	 public String  nom_usua;
	  public String  ape_usua;
	  public String  img_avatar;
	  public String  pais;
	  public String  puntaje;
	  public String  des_grupo;
	 
	  public String  peinado;
	  public String  camiseta;
	  public String  piel;
	  public String  ojos;
	  public String  genero;
	  public String  id_avat;
	
}

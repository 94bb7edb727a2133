/*
 * Serializable holder for one fixture match: its id, position, group, both teams with their ids,
 * punto fields and result strings.
 */
package com.fensatec.futbol.data;

import java.io.Serializable;

public class FixtureData implements Serializable{
	  public String id_fix;
	  public String position;
	  public String grupo;
	  public String ngrupo;
	  public String equipo1;
	  public String equipo2;
	  public String id1;
	  public String id2;
	  public String punto1;
	  public String punto2;
    
	  /**
	   * Both results default to "0", so a match with no result set reads "0" instead of null.
	   */
	  public String resultado1="0";
	  public String resultado2="0";
	  

}

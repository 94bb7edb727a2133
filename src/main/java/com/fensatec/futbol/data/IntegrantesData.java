/*
 * Plain holder for one group member: name, result id, avatar image, pais, user id and avatar
 * appearance fields, all kept as strings.
 */
package com.fensatec.futbol.data;

public class IntegrantesData {
	  public String  nom_usua;
	  public String  ape_usua;
	  public String  id_res_usua;
	  public String  img_avatar;
	  public String  pais;
	  public String camiseta;
	  public String peinado;
	  public String id_usua;
	  
	  public String  piel;
	  public String  ojos;
	  public String  id_avat;
	  public String  genero;
	
	  
	  
}

/*
 * Plain holder for one user's membership in a group: membership id, user id and name, group
 * description, avatar image and avatar appearance fields.
 */
package com.fensatec.futbol.data;

public class GrupoData {
	  public String  id_usuariogrupo;
	  public String  id_usua;
	  public String  nom_usua;
	  public String  ape_usua;
	  public String  des_grupo;
	  public String  img_avatar;
	  public String  peinado;
	  public String  camiseta;
	  public String  piel;
	  public String  ojos;
	  public String  id_avat;
	  public String  genero;
	  
	  
}

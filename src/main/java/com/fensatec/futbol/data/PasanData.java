/*
 * Its fields are package-private, so only classes in com.fensatec.futbol.data can read or set
 * them.
 */
package com.fensatec.futbol.data;

public class PasanData {
String id_fix;
String id_grupo;
String ngrupo;
String equipo1;
String idclasificado1;
String equipo2;
String idclasificado2;
String grupo;
String resultado1;
String resultado2;
}

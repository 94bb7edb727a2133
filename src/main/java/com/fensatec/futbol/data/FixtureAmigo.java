/*
 * Plain holder for one user's predicted match: result, fixture, user and group ids, plus each
 * team's id, abbreviation and score, all strings.
 */
package com.fensatec.futbol.data;

public class FixtureAmigo {
    public String id_res_usua;
    public String id_fix;
    public String id_usua;
    public String id_gruposele;
    public String score_seleccion1;
    public String id_seleccion1;
    public String abr1;
    public String abr2;
    public String score_seleccion2;
    public String id_seleccion2;
    public String ngrupo;
}

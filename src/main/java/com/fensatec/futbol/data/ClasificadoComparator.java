/*
 * Orders ClasificadoData by ascending puntos, so sorting with it puts the lowest score first and
 * ties return 0.
 */
package com.fensatec.futbol.data;

import java.util.Comparator;

public class ClasificadoComparator implements Comparator<ClasificadoData>{
	   @Override
	   public int compare(ClasificadoData c1, ClasificadoData c2) {
	      return c1.puntos < c2.puntos ? -1 : ( c1.puntos > c2.puntos ? 1 : 0 );
	   }
}

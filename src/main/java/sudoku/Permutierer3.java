/*
 * Counts completions of 9x9 grids whose top-left block holds 1 to 9, whose rows 1-3 in columns 4-9
 * come from one of 71 entries in belegungen, and whose column 1 in rows 4-9 comes from one of the
 * 10 rows of spalte1. los builds and solves one grid per loop pass with a fresh DancingLinks,
 * stepping spalte from 0 to 9 inside an entry and then advancing durchlauf. The ten counts of an
 * entry are summed, multiplied by faktoren[durchlauf] and added to ergebnis. los consumes the
 * tokenizer field, so a second call on the same instance finds it exhausted.
 */
package sudoku;

import java.math.BigInteger;
import java.util.StringTokenizer;

/**
 * Zählt mit Dancing Links die Lösungen eines 9x9-Sudokus für vorgegebene Belegungen der Zeilen 1-3 und der
 * Spalte 1. Die Lösungszahlen aller Spalte-1-Varianten einer Belegung werden summiert, mit dem Faktor der
 * Belegung multipliziert und zum Gesamtergebnis addiert.
 */
public class Permutierer3 {

	/** Endergebnis als gewichtete Summe aller gefundenen Lösungen */
	public BigInteger ergebnis = BigInteger.ZERO;

	/** Summe der Sackgassen für die aktuelle Belegung */
	private BigInteger sackgassen = BigInteger.ZERO;

	/** Belegungen der Zeilen 1-3 in den Spalten 4-9, je drei Einträge pro Durchlauf */
	String belegungen =
																		"456789,789123,123456,"+
																		"456789,789123,123465,"+
																		"456789,789123,123564,"+
																		"456789,789123,132465,"+
																		"456789,789123,132546,"+
																		"456789,789123,132564,"+
																		"456789,789123,231564,"+
																		"456789,789123,231645,"+
																		"456789,789132,123546,"+
																		"456789,789132,132546,"+
																		"456789,789132,213456,"+
																		"456789,789132,213546,"+
																		"456789,789132,213645,"+
																		"456789,789132,213654,"+
																		"456789,789132,231546,"+
																		"456789,789132,231564,"+
																		"456789,789132,231645,"+
																		"456789,789231,123645,"+
																		"456789,789231,132546,"+
																		"456789,789231,231564,"+
																		"456789,789231,231645,"+
																		"456789,789231,312456,"+
																		"456789,798132,213546,"+
																		"456789,798132,213645,"+
																		"456789,798132,231546,"+
																		"456789,798213,213564,"+
																		"456789,798213,213654,"+
																		"456789,897312,312564,"+
																		"457689,189237,263145,"+
																		"457689,189237,263154,"+
																		"457689,189237,263514,"+
																		"457689,189237,362145,"+
																		"457689,189237,362154,"+
																		"457689,189273,263145,"+
																		"457689,189273,263154,"+
																		"457689,189273,263514,"+
																		"457689,189273,362154,"+
																		"457689,189273,623154,"+
																		"457689,189273,632154,"+
																		"457689,189273,632514,"+
																		"457689,189327,362145,"+
																		"457689,189723,623145,"+
																		"457689,189723,623154,"+
																		"457689,189723,623514,"+
																		"457689,189723,632154,"+
																		"457689,189732,623514,"+
																		"457689,198723,236514,"+
																		"457689,198723,326514,"+
																		"457689,198723,632514,"+
																		"457689,198732,632514,"+
																		"457689,289137,361245,"+
																		"457689,289137,361254,"+
																		"457689,289137,631524,"+
																		"457689,289173,163452,"+
																		"457689,289173,613245,"+
																		"457689,289173,613254,"+
																		"457689,289731,163245,"+
																		"457689,289731,613254,"+
																		"457689,289731,613542,"+
																		"457689,298137,316245,"+
																		"457689,298137,316254,"+
																		"457689,298713,316245,"+
																		"457689,389271,612534,"+
																		"457689,389712,612345,"+
																		"457689,398217,126345,"+
																		"457689,398217,612345,"+
																		"457689,398721,126345,"+
																		"457689,398721,216354,"+
																		"457689,398721,612345,"+
																		"457689,891723,236514,"+
																		"457689,893271,216354";

	/** Varianten der Spalte 1 in den Zeilen 4-9 */
	int[][] spalte1 = { {2,3,5,6,8,9},{2,3,6,5,8,9},{2,3,8,5,6,9},{2,3,9,5,6,8},{2,5,6,3,8,9},{2,5,8,3,6,9},{2,5,9,3,8,6},{2,6,8,3,5,9},{2,6,9,3,5,8},{2,8,9,3,5,6} };

	/**
	 * Gewichtungsfaktor je Belegung (Index = Durchlauf)
	 */
	long[] faktoren = {	4,
                        108,
                        72,
                        216,
                        216,
                        2592,
                        72,
		          		510,
		          		216,
                        216,
                        216,
                        1296,
                        1404,
                        540,
                        702,
                        270,
                        2214,
                        24,
                        108,
                        6,
                        504,
                        6,
                        1350,
                        666,
                        756,
                        702,
                        18,
                        20,
                        2268,
                        1134,
                        2592,
                        2052,
                        486,
                        972,
                        270,
                        864,
                        270,
                        864,
                        540,
                        972,
                        1620,
                        432,
                        144,
                        432,
                        864,
                        324,
                        540,
                        270,
                        270,
                        234,
                        540,
                        288,
                        288,
                        6,
                        216,
                        54,
                        18,
                        108,
                        108,
                        54,
                        378,
                        108,
                        108,
                        54,
                        108,
                        36,
                        54,
                        108,
                        108,
                        54,
                        54
                      };

	/**
	 * Splits belegungen at the commas into 213 six-digit tokens, three per entry; los takes them
	 * in order, so entry n is tokens 3n to 3n+2 and matches faktoren[n].
	 */
	StringTokenizer tokenizer = new StringTokenizer(belegungen,",");

	/**
	 * Löst für alle 71 Belegungen und je 10 Varianten der Spalte 1 das Sudoku mit Dancing Links und
	 * summiert die gewichteten Lösungszahlen in ergebnis.
	 * @return Das zuletzt erzeugte Sudokufeld
	 */
	public SudokuLinkFeld los() {

		// Returned at the end, so the caller gets the grid of the last pass: entry 70 with spalte1
		// variant 9.
		SudokuLinkFeld feld = null;
		String zeile1 = null;
		String zeile2 = null;
		String zeile3 = null;

		// durchlauf indexes the current entry and its faktoren weight; spalte indexes the row of
		// spalte1 and runs 0 to 9 before durchlauf advances.
		int durchlauf = 0;
		int spalte = 0;

		// Sum of erfolg over the variants solved so far for the current entry, before weighting.
		BigInteger zwischenergebnis = BigInteger.ZERO;

		while (durchlauf<71) {

			// Rebuilt on each pass so the solver sees only this pass's setzeZahl calls, starting
			// from the fixed block below.
			feld = new SudokuLinkFeld(3,3);

			// Zeile 1, Spalten 1-3
			feld.setzeZahl(1,1,1);
			// Arguments are row, column, number; this call puts 2 in row 1, column 2.
			feld.setzeZahl(1,2,2);
			feld.setzeZahl(1,3,3);

			// Zeile 2, Spalten 1-3
			feld.setzeZahl(2,1,4);
			feld.setzeZahl(2,2,5);
			feld.setzeZahl(2,3,6);

			// Zeile 3, Spalten 1-3
			feld.setzeZahl(3,1,7);
			feld.setzeZahl(3,2,8);
			feld.setzeZahl(3,3,9);


			// nächste Belegung nur bei der ersten Variante der Spalte 1 holen
			if (spalte==0) {
				// Tokens are read only at spalte 0, so all ten variants of an entry reuse the same
				// three strings.
				zeile1 = tokenizer.nextToken();
				zeile2 = tokenizer.nextToken();
				zeile3 = tokenizer.nextToken();
			}

			System.out.println(new StringBuilder("[PERM3] Belegung: ").append(zeile1).append(";").append(zeile2).append(";").append(zeile3).toString());

			// Zeilen 1-3, Spalten 4-9 aus der Belegung setzen
			for (int i=0;i<6;i++) feld.setzeZahl(1, i+4, Integer.parseInt(new StringBuilder().append(zeile1.charAt(i)).toString()));
			// Each character is parsed as one digit: zeile2 of the first entry, 789123, puts 7
			// into row 2 column 4 through 3 into row 2 column 9.
			for (int i=0;i<6;i++) feld.setzeZahl(2, i+4, Integer.parseInt(new StringBuilder().append(zeile2.charAt(i)).toString()));
			for (int i=0;i<6;i++) feld.setzeZahl(3, i+4, Integer.parseInt(new StringBuilder().append(zeile3.charAt(i)).toString()));


			// Grid size; DancingLinks also uses it to size its belegung array to 81 slots, one
			// chosen row per cell.
			int maxZahl = 9;

			// Every number 1 to 9 is offered in each cell of rows 4-9, columns 2-9, the free part
			// of the grid; column 1 of those rows is left out here and gets a single number below.
			for (int i=4;i<=maxZahl;i++)
				for (int j=2;j<=maxZahl;j++)
					for (int k=1;k<=maxZahl;k++)
						feld.setzeZahl(i, j, k);

			System.out.print("[PERM3] Spalte1: ");

			// Row k+4 of column 1 gets spalte1[spalte][k]; for spalte 2, {2,3,8,5,6,9} puts 2 in
			// row 4, 3 in row 5, 8 in row 6 and 5, 6, 9 in rows 7 to 9.
			for (int k=0;k<6;k++) {
				feld.setzeZahl(k+4, 1, spalte1[spalte][k]);
				System.out.print(spalte1[spalte][k]);
			}

			System.out.println();

			// A new solver per grid, so its erfolg and sackgassen start at zero and count only
			// this grid.
			DancingLinks dlx = new DancingLinks(feld,maxZahl);

			// Runs the whole search on this thread; when it returns, dlx.erfolg holds the number
			// of complete covers found for this grid.
			dlx.suche(0);

			// Variants 0 to 8 only add their counts and move on to the next variant of the same
			// entry.
			if (spalte<9) {
				zwischenergebnis = zwischenergebnis.add(dlx.erfolg);
				this.sackgassen = this.sackgassen.add(dlx.sackgassen);
				System.out.println(new StringBuilder("[PERM3] ").append(dlx.erfolg).append(" Durchlauf ").append(durchlauf).append(" Spalte ").append(spalte).toString());

				spalte++;
			}
			else {
				// The tenth variant closes the entry: its count is added, the sum weighted and
				// added to ergebnis; for entry 0 with ten counts summing to S, ergebnis grows by
				// 4·S.
				zwischenergebnis = zwischenergebnis.add(dlx.erfolg);
				zwischenergebnis = zwischenergebnis.multiply(BigInteger.valueOf(faktoren[durchlauf]));
				this.ergebnis	 = this.ergebnis.add(zwischenergebnis);
				this.sackgassen  = this.sackgassen.add(dlx.sackgassen);
				System.out.println(new StringBuilder("[PERM3] ").append(dlx.erfolg).append(" Durchlauf ").append(durchlauf).append(" Spalte ").append(spalte).toString());
				System.out.println(new StringBuilder("[PERM3]+ Zwischenergebnis ").append(zwischenergebnis).append(", Faktor ").append(faktoren[durchlauf]).toString());
				System.out.println(new StringBuilder("[PERM3] Sackgassen: ").append(this.sackgassen).toString());
				System.out.println(new StringBuilder("[PERM3]++ Gesamtergebnis bei ").append(this.ergebnis).toString());

				// Resetting spalte to 0 makes the next pass fetch the next three tokens;
				// zwischenergebnis and sackgassen restart so entries do not mix.
				zwischenergebnis = BigInteger.ZERO;
				this.sackgassen  = BigInteger.ZERO;
				spalte = 0;
				durchlauf++;
			}
		}
		return feld;
	}
}

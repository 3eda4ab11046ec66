/*
 * Computes the same weighted total as Permutierer3 from the same entries, variants and weights,
 * but solves the ten variants of an entry in parallel. Each loop pass builds one grid and parks
 * its DancingLinks solver in dlx0 to dlx9 by spalte; on the pass with spalte 9 it starts one
 * Thread per solver, waits until all ten have ended, sums their erfolg, weights the sum with
 * faktoren[durchlauf] and adds it to ergebnis. Dead ends are not collected. As in Permutierer3,
 * los consumes the tokenizer field, so an instance supports a single call.
 */
package sudoku;

import java.math.BigInteger;
import java.util.StringTokenizer;

/**
 * Wie Permutierer3, löst aber die zehn Varianten der Spalte 1 einer Belegung in je einem eigenen Thread.
 *
 * @see Permutierer3
 */
public class Permutierer4 {

	/**
	 * Weighted total; only the thread running los writes it, after the ten worker threads of an
	 * entry have ended.
	 */
	public BigInteger ergebnis = BigInteger.ZERO;

	/**
	 * The 71 entries in the same order as in Permutierer3; each is three comma-separated six-digit
	 * strings for rows 1-3, columns 4-9.
	 */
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

	/**
	 * Ten column-1 variants for rows 4-9; their number matches the ten solver and thread variables
	 * in los, one per row.
	 */
	int[][] spalte1 = { {2,3,5,6,8,9},{2,3,6,5,8,9},{2,3,8,5,6,9},{2,3,9,5,6,8},{2,5,6,3,8,9},{2,5,8,3,6,9},{2,5,9,3,8,6},{2,6,8,3,5,9},{2,6,9,3,5,8},{2,8,9,3,5,6} };

	/**
	 * Weight per entry, indexed by durchlauf; 71 values, one for each entry.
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
	 * Consumed three tokens per entry in order; entry n uses tokens 3n to 3n+2.
	 */
	StringTokenizer tokenizer = new StringTokenizer(belegungen,",");

	/**
	 * Löst für alle 71 Belegungen die zehn Varianten der Spalte 1 parallel und summiert die gewichteten
	 * Lösungszahlen in ergebnis.
	 * @return Das zuletzt erzeugte Sudokufeld
	 */
	public SudokuLinkFeld los() {

		// Holds the grid of the last pass on return; each pass creates a new one.
		SudokuLinkFeld feld = null;
		String zeile1 = null;
		String zeile2 = null;
		String zeile3 = null;

		int durchlauf = 0;
		// spalte runs 0 to 9; at 9 the threads run and it drops back to 0 while durchlauf
		// advances.
		int spalte = 0;

		// Sum of the ten solver counts of one entry, formed only after all its threads have ended.
		BigInteger zwischenergebnis = BigInteger.ZERO;

		// Declared outside the loop so the solvers created on passes with spalte 0 to 8 still
		// exist when the pass with spalte 9 starts the threads; each is replaced on the same
		// spalte of the next entry.
		DancingLinks dlx0 = null;
		DancingLinks dlx1 = null;
		DancingLinks dlx2 = null;
		DancingLinks dlx3 = null;
		DancingLinks dlx4 = null;
		DancingLinks dlx5 = null;
		DancingLinks dlx6 = null;
		DancingLinks dlx7 = null;
		DancingLinks dlx8 = null;
		DancingLinks dlx9 = null;

		// 710 passes in all, but threads are started only on every tenth pass, giving 71 rounds of
		// ten.
		while (durchlauf<71) {

			// Each variant needs its own grid: cover and uncover in DancingLinks relink the nodes
			// reached from the header, so ten threads on one shared structure would change each
			// other's links.
			feld = new SudokuLinkFeld(3,3);

			// Zeile 1, Spalten 1-3
			feld.setzeZahl(1,1,1);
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
				// Read only at spalte 0, so the ten grids of an entry all use the same three
				// strings.
				zeile1 = tokenizer.nextToken();
				zeile2 = tokenizer.nextToken();
				zeile3 = tokenizer.nextToken();
			}

			System.out.println(new StringBuilder("[PERM3] Belegung: ").append(zeile1).append(";").append(zeile2).append(";").append(zeile3).toString());

			// Zeilen 1-3, Spalten 4-9 aus der Belegung setzen
			for (int i=0;i<6;i++) feld.setzeZahl(1, i+4, Integer.parseInt(new StringBuilder().append(zeile1.charAt(i)).toString()));
			// Each character becomes one digit; 789123 in zeile2 puts 7 at row 2 column 4 up to 3
			// at row 2 column 9.
			for (int i=0;i<6;i++) feld.setzeZahl(2, i+4, Integer.parseInt(new StringBuilder().append(zeile2.charAt(i)).toString()));
			for (int i=0;i<6;i++) feld.setzeZahl(3, i+4, Integer.parseInt(new StringBuilder().append(zeile3.charAt(i)).toString()));


			// Grid size, also given to each DancingLinks to size its belegung to 81 slots.
			int maxZahl = 9;

			// Offers all nine numbers in each cell of rows 4-9, columns 2-9; column 1 of those
			// rows receives only the variant's number below.
			for (int i=4;i<=maxZahl;i++)
				for (int j=2;j<=maxZahl;j++)
					for (int k=1;k<=maxZahl;k++)
						feld.setzeZahl(i, j, k);

			System.out.print("[PERM3] Spalte1: ");

			for (int k=0;k<6;k++) {
				// Row k+4 of column 1 gets spalte1[spalte][k]; e.g. variant 0 puts 2, 3, 5, 6, 8,
				// 9 into rows 4 to 9.
				feld.setzeZahl(k+4, 1, spalte1[spalte][k]);
				System.out.print(spalte1[spalte][k]);
			}

			System.out.println();

			// Stores the new solver under the variable of its spalte; default is never taken
			// because spalte stays between 0 and 9.
			switch (spalte) {

				case 0: dlx0 = new DancingLinks(feld,maxZahl);
						break;
				case 1: dlx1 = new DancingLinks(feld,maxZahl);
						break;
				case 2: dlx2 = new DancingLinks(feld,maxZahl);
						break;
				case 3: dlx3 = new DancingLinks(feld,maxZahl);
						break;
				case 4: dlx4 = new DancingLinks(feld,maxZahl);
						break;
				case 5: dlx5 = new DancingLinks(feld,maxZahl);
						break;
				case 6: dlx6 = new DancingLinks(feld,maxZahl);
						break;
				case 7: dlx7 = new DancingLinks(feld,maxZahl);
						break;
				case 8: dlx8 = new DancingLinks(feld,maxZahl);
						break;
				case 9: dlx9 = new DancingLinks(feld,maxZahl);
						break;
				default: break;
			}

			// Assigned only on the pass with spalte 9, and used only inside that branch.
			Thread meinThread0;
			Thread meinThread1;
			Thread meinThread2;
			Thread meinThread3;
			Thread meinThread4;
			Thread meinThread5;
			Thread meinThread6;
			Thread meinThread7;
			Thread meinThread8;
			Thread meinThread9;

			// alle zehn Varianten vorbereitet: parallel lösen und auf das Ende warten
			if (spalte == 9) {
				// Each thread runs DancingLinks.run, i.e. suche(0), on its own grid. The while
				// loops below spin on isAlive until every thread has ended; seeing a thread
				// terminated through isAlive also makes its writes to erfolg visible here, so the
				// sums below read final counts.
				meinThread0 = new Thread(dlx0);
				meinThread0.start();
			  meinThread1 = new Thread(dlx1);
			  meinThread1.start();
			  meinThread2 = new Thread(dlx2);
			  meinThread2.start();
			  meinThread3 = new Thread(dlx3);
			  meinThread3.start();
			  meinThread4 = new Thread(dlx4);
			  meinThread4.start();
			  meinThread5 = new Thread(dlx5);
			  meinThread5.start();
			  meinThread6 = new Thread(dlx6);
			  meinThread6.start();
			  meinThread7 = new Thread(dlx7);
			  meinThread7.start();
			  meinThread8 = new Thread(dlx8);
			  meinThread8.start();
			  meinThread9 = new Thread(dlx9);
			  meinThread9.start();
			  while (meinThread0.isAlive());
			  while (meinThread1.isAlive());
			  while (meinThread2.isAlive());
			  while (meinThread3.isAlive());
			  while (meinThread4.isAlive());
			  while (meinThread5.isAlive());
			  while (meinThread6.isAlive());
			  while (meinThread7.isAlive());
			  while (meinThread8.isAlive());
			  while (meinThread9.isAlive());
		   }

			// Still spalte 9, so all ten solvers are finished and non-null.
			if (spalte == 9) {

				zwischenergebnis = zwischenergebnis.add(dlx0.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx1.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx2.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx3.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx4.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx5.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx6.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx7.erfolg);
				zwischenergebnis = zwischenergebnis.add(dlx8.erfolg);
				// Prints the sum of variants 0 to 8 before dlx9's count is added; the next print
				// shows dlx9.erfolg alone.
				System.out.println(new StringBuilder("[PERM3] ").append(zwischenergebnis).append(" Durchlauf ").append(durchlauf).append(" Spalte ").append(spalte).toString());
				zwischenergebnis = zwischenergebnis.add(dlx9.erfolg);
				// Weighting as in Permutierer3: ten counts summing to S in entry 1 add 108·S to
				// ergebnis.
				zwischenergebnis = zwischenergebnis.multiply(BigInteger.valueOf(faktoren[durchlauf]));
				this.ergebnis	 = this.ergebnis.add(zwischenergebnis);
				System.out.println(new StringBuilder("[PERM3] ").append(dlx9.erfolg).append(" Durchlauf ").append(durchlauf).append(" Spalte ").append(spalte).toString());
				System.out.println(new StringBuilder("[PERM3]+ Zwischenergebnis ").append(zwischenergebnis).append(", Faktor ").append(faktoren[durchlauf]).toString());
				System.out.println(new StringBuilder("[PERM3]++ Gesamtergebnis bei ").append(this.ergebnis).toString());

				// Starts the next entry: spalte 0 fetches new tokens and the sum restarts at zero.
				zwischenergebnis = BigInteger.ZERO;
				spalte = 0;
				durchlauf++;
			}
			else spalte++;
		}
		return feld;
	}
}

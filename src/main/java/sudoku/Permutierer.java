package sudoku;

/**
 * Erzeugt ein Sudokufeld, in dem für jede Zeile, jede Spalte und jede Zahl setzeZahl aufgerufen wurde
 */
public class Permutierer {

	/**
	 * Erzeugt ein Sudokufeld und setzt darin jede Zahl in jedes Feld
	 * @param dimX Blockweite
	 * @param dimY Blockhöhe
	 * @return Das befüllte Feld
	 */
	public SudokuLinkFeld permutiere(int dimX, int dimY) {
		SudokuLinkFeld feld = new SudokuLinkFeld(dimX, dimY);
		int maxZahl = dimX*dimY;

		// Offers every number k at every position (i, j), indices from 1 to maxZahl, e.g. 9*9*9 =
		// 729 calls for 3x3 blocks.
		for (int i=1;i<=maxZahl;i++)
			for (int j=1;j<=maxZahl;j++)
				for (int k=1;k<=maxZahl;k++)
					feld.setzeZahl(i, j, k);

		return feld;
	}
}

/*
 * Tests DancingLinks by feeding it exact-cover inputs from Permutierer or from a SudokuLinkFeld
 * filled by feld(), running suche(0) or run(), and checking the BigInteger counters erfolg and
 * sackgassen. ausgabeVon redirects System.out so that printed solutions can be compared as text.
 */
package sudoku;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import org.junit.jupiter.api.Test;

/** Zählt mit DancingLinks die Lösungen kleiner und vorgegebener Felder */
public class DancingLinksTest {

	/** Eine gültige 9x9-Lösung, zeilenweise */
	static final String LÖSUNG =
		"534678912672195348198342567859761423426853791713924856961537284287419635345286179";

	/** Setzt die Ziffern aus zeilen als Vorgabe, jede 0 als offenes Feld mit allen Zahlen */
	static SudokuLinkFeld feld(String zeilen) {
		SudokuLinkFeld feld = new SudokuLinkFeld(3, 3);
		for (int i = 0; i < 81; i++) {
			// A digit character minus '0' gives 0 to 9, and cell i goes to row i/9+1 and column
			// i%9+1, so i = 10 is row 2, column 2. A 0 adds all nine candidates.
			int zahl = zeilen.charAt(i) - '0';
			for (int k = 1; k <= 9; k++)
				if (zahl == 0 || zahl == k) feld.setzeZahl(i / 9 + 1, i % 9 + 1, k);
		}
		return feld;
	}

	/** Führt aktion aus und liefert, was sie auf System.out schreibt */
	static String ausgabeVon(Runnable aktion) {
		PrintStream alt = System.out;
		ByteArrayOutputStream puffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(puffer, true));
		try {
			aktion.run();
		} finally {
			// Restored in finally so that a throwing action does not leave System.out redirected
			// for later tests.
			System.setOut(alt);
		}
		return puffer.toString();
	}

	@Test
	void alleVierMalVierFelderUndUncoverStelltAllesWiederHer() {
		DancingLinks dlx = new DancingLinks(new Permutierer().permutiere(2, 2), 4);
		dlx.suche(0);
		assertEquals(BigInteger.valueOf(288), dlx.erfolg);
		// A second search on the same object yields 576 = 2 × 288, so erfolg keeps accumulating
		// and the first search must have restored every link.
		dlx.suche(0);
		assertEquals(BigInteger.valueOf(576), dlx.erfolg);
	}

	@Test
	void blöckeMitUngleicherBreiteUndHöhe() {
		SudokuLinkFeld feld = new SudokuLinkFeld(2, 3);
		for (int j = 1; j <= 6; j++) feld.setzeZahl(1, j, j);
		for (int i = 2; i <= 6; i++)
			for (int j = 1; j <= 6; j++)
				for (int k = 1; k <= 6; k++) feld.setzeZahl(i, j, k);
		DancingLinks dlx = new DancingLinks(feld, 6);
		dlx.suche(0);
		// Only the first row is fixed, to 1..6, so the expected count is 28200960 divided by the
		// 720 orderings of that row, which is 39168.
		assertEquals(BigInteger.valueOf(28200960 / 720), dlx.erfolg);
	}

	@Test
	void rätselMitGenauEinerLösung() {
		DancingLinks dlx = new DancingLinks(feld(
			"530070000600195000098000060800060003400803001700020006060000280000419005000080079"), 9);
		dlx.run();
		assertEquals(BigInteger.ONE, dlx.erfolg);
	}

	@Test
	void ausgabeEinesVollständigenFeldes() {
		DancingLinks dlx = new DancingLinks(feld(LÖSUNG), 9);
		dlx.suche(0);
		StringBuilder erwartet = new StringBuilder();
		for (int i = 1; i <= 9; i++)
			for (int j = 1; j <= 9; j++)
				erwartet.append("ZS ").append(i).append(" - ").append(j).append(" ").append(System.lineSeparator());
		assertEquals(erwartet.toString(), ausgabeVon(dlx::ausgabe));
	}

	@Test
	void widersprüchlicheVorgabenSindEineSackgasse() {
		// Replacing the leading 5 with 1 repeats the 1 that is already in the first row.
		DancingLinks dlx = new DancingLinks(feld("1" + LÖSUNG.substring(1)), 9);
		dlx.suche(0);
		assertEquals(BigInteger.ZERO, dlx.erfolg);
		assertTrue(dlx.sackgassen.signum() > 0);
	}
}

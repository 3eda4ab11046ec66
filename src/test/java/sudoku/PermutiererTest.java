/*
 * Compares the tables of Permutierer3 and Permutierer4. It then swaps in a tokenizer of colliding
 * assignments and runs los() to check that every token is consumed and ergebnis stays zero, and
 * for Permutierer3 that the dead-end total is printed.
 */
package sudoku;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.StringTokenizer;

import org.junit.jupiter.api.Test;

/** Prüft die Tabellen und die Schleife von Permutierer3 und Permutierer4 */
public class PermutiererTest {

	/** 213 Belegungen, die mit den festen Zeilen 1-3 kollidieren: jede Zählung ergibt 0 */
	static StringTokenizer kollidierend() {
		// The trailing comma produces no empty token, so this yields exactly 213 tokens.
		return new StringTokenizer("111111,".repeat(213), ",");
	}

	@Test
	void beideHabenDieselbenTabellen() {
		Permutierer3 perm3 = new Permutierer3();
		Permutierer4 perm4 = new Permutierer4();
		assertEquals(perm3.belegungen, perm4.belegungen);
		// Counted on a fresh instance, before any token is consumed.
		assertEquals(213, perm3.tokenizer.countTokens());
		assertArrayEquals(perm3.spalte1, perm4.spalte1);
		assertArrayEquals(perm3.faktoren, perm4.faktoren);
		assertEquals(71, perm3.faktoren.length);
		assertEquals(36288, Arrays.stream(perm3.faktoren).sum());
	}

	@Test
	void permutierer3DurchläuftAlleBelegungen() {
		Permutierer3 perm = new Permutierer3();
		// Replaced before los() so that the run reads these tokens instead of the ones from the
		// constructor.
		perm.tokenizer = kollidierend();
		String ausgabe = DancingLinksTest.ausgabeVon(perm::los);
		assertEquals(BigInteger.ZERO, perm.ergebnis);
		assertFalse(perm.tokenizer.hasMoreTokens());
		// je Variante eine Sackgasse, summiert über die zehn Varianten einer Belegung
		assertTrue(ausgabe.contains("[PERM3] Sackgassen: 10"));
	}

	@Test
	void permutierer4DurchläuftAlleBelegungenInThreads() {
		Permutierer4 perm = new Permutierer4();
		perm.tokenizer = kollidierend();
		// Output is captured only to keep the test quiet, and Permutierer4 is checked through its
		// fields.
		DancingLinksTest.ausgabeVon(perm::los);
		assertEquals(BigInteger.ZERO, perm.ergebnis);
		assertFalse(perm.tokenizer.hasMoreTokens());
	}
}

package sudoku;

import java.math.BigInteger;

/**
 * Implementation des Dancing Links Algorithmus nach Knuth
 */
public class DancingLinks implements Runnable {

	/** Header der Sudokulinkstruktur */
	private ColumnObject header;

	/**
	 * Enthält die aktuelle Belegung, d.h. die je Rekursionstiefe gewählte Zeile
	 */
	private DataObject [] belegung;

	/**
	 * Gibt die Anzahl der gefundenen Erfolge wieder
	 */
	public BigInteger erfolg = BigInteger.ZERO;

	/**
	 * Wie oft wir in eine Sackgasse geraten
	 */
	public BigInteger sackgassen = BigInteger.ZERO;

	private int zähler = 0;
	private long start = System.currentTimeMillis();
	private long ende = 0;

	/**
	 * Konstruktor zum Initialisieren des Dancing Links Solvers
	 * @param feld Die ggf. schon vorgelegten Zahlen als Link-Feld
	 * @param maxZahl Die maximal im Feld vorkommende Zahl
	 */
	public DancingLinks(SudokuLinkFeld feld, int maxZahl) {
		this.header = feld.getHeader();
		this.erfolg=BigInteger.ZERO;
		// eine gewählte Zeile je Feld des Sudokus
		this.belegung = new DataObject [maxZahl * maxZahl];
	}

	/** Rekursive Suche mit Dancing Links */
	public void suche(int k) {

		// Progress is reported after every million solutions found; the counter and start time are
		// then reset, so each report covers only the last interval.
		if (this.zähler >= 1000000) {
			//Statistik ausgeben
			this.ende = System.currentTimeMillis();
			long dauer = this.ende-this.start;
			if (dauer==0) dauer = 1; // Division durch 0 vermeiden
			double speed = this.zähler / dauer;
			System.out.println(new StringBuilder("[DLX]** Zwischenergebnis = ")
							.append(this.erfolg).toString());
			System.out.println(new StringBuilder("[DLX]** Bei ").append(speed).append(" Ergebnissen / msec").toString());
			this.zähler = 0;
			this.start = System.currentTimeMillis();
		}

		// The empty header ring means every column is covered, so the current choices in belegung
		// form a complete solution.
		if (this.header.getRightData() != header) {
			// Spalte mit den wenigsten Einträgen finden
			ColumnObject spalte = header;
			ColumnObject kleinstes = null;

			// Starts at Integer.MAX_VALUE so that the first column visited always becomes
			// kleinstes.
			int größe = Integer.MAX_VALUE;
			while (spalte.getRightData() != header) {
				spalte = (ColumnObject) spalte.getRightData();
				// Strict less-than keeps the leftmost column among equally small ones. Choosing
				// the smallest column keeps the branching factor low.
				if (spalte.getSize() < größe) {
					größe = spalte.getSize();
					kleinstes = spalte; // kleinste Spalte ermitteln
				}
			}

			// A column with no rows left cannot be covered by any remaining row, so this branch
			// has no solution.
			if (größe == 0)
			{
				this.sackgassen = this.sackgassen.add(BigInteger.ONE); // in eine Sackgasse geraten
				return;
			}

			// Gewählte Spalte abdecken
			cover(kleinstes);

			// Alle Zeilen der gewählten Spalte durchprobieren
			DataObject r = kleinstes;
			// Each row of the chosen column is tried in turn. The chosen row also covers every
			// other column it touches, to the right of r in its ring.
			while (r.getDownData() != kleinstes)
			{
				r = r.getDownData();

				belegung[ k ] = r;

				DataObject j = r;
				while (j.getRightData() != r)
				{
					j = j.getRightData();
					cover(j.getColumnLink());
				}
				suche(k + 1);
				// r and kleinstes are reread from belegung[k] so that undoing starts from the row
				// chosen at this depth. The recursion only writes to deeper slots.
				r = belegung[ k ];
				kleinstes= r.getColumnLink();

				j = r;
				// Columns are uncovered leftwards, the reverse of the covering order, so every
				// link is restored in the state it was removed from.
				while (j.getLeftData() != r)
				{
					j = j.getLeftData();
					uncover(j.getColumnLink());
				}
			}
			// The selected column is uncovered last, mirroring cover(kleinstes) before the loop,
			// so the structure is unchanged when this depth returns.
			uncover(kleinstes);
		}
		else
		// keine Spalte mehr übrig, es gibt eine Lösung:
		{
			erfolg = erfolg.add(BigInteger.ONE);
			this.zähler++;
		}
	}

	// Entfernt die Spalte c aus der Kopfzeile sowie alle Zeilen, die in
	// Spalte c einen Eintrag haben, aus ihren übrigen Spalten
	private void cover(DataObject c) {

		// Only c's left and right neighbours are relinked. c keeps its own pointers, which is what
		// lets uncover reinsert it.
		c.getRightData().setLeftData(c.getLeftData());
		c.getLeftData().setRightData(c.getRightData());


		DataObject i = c;
		DataObject j = c;
		while (i.getDownData() != c)
		{
			i = i.getDownData();
			j = i;
			while (j.getRightData() != i)
			{
				j = j.getRightData();
				// Each other node of the row is unlinked vertically from its column. Its own up
				// and down links stay intact so that it can be restored.
				j.getUpData().setDownData(j.getDownData());
				j.getDownData().setUpData(j.getUpData());
				j.getColumnLink().setSize(j.getColumnLink().getSize() - 1);
			}
		}
	}

	// Macht cover(c) in umgekehrter Reihenfolge rückgängig
	// (Zeilen von unten nach oben, Einträge von rechts nach links)
	private void uncover(DataObject c) {

		DataObject i = c;
		DataObject j = null;
		// Walks upward and leftward, exactly the reverse of cover. Any other order can restore a
		// node whose neighbours are still unlinked.
		while (i.getUpData() != c)
		{
			i = i.getUpData();
			j = i;
			while (j.getLeftData() != i)
			{
				j = j.getLeftData();
				j.getDownData().setUpData(j);
				j.getUpData().setDownData(j);
				j.getColumnLink().setSize(j.getColumnLink().getSize() + 1);
			}
		}
		// The column is put back into the header ring only after all its rows are restored, the
		// reverse of cover.
		c.getLeftData().setRightData(c);
		c.getRightData().setLeftData(c);
	}

	/** Gibt die Spaltenkennungen der in belegung gespeicherten Zeilen aus */
	public void ausgabe() {
		// Expects every slot to be filled. A slot never reached by suche stays null.
		for(int i=0;i<belegung.length;i++) {
			System.out.println(new StringBuilder(String.valueOf(belegung[i].getColumnLink().getIdentifier()))
							.append(" ").toString());
		}
	}

	/** Liefert den Verweis auf die Belegung */
	public DataObject[] gibBelegung() {
		return belegung;
	}

	/** Führt die Suche ab Tiefe 0 aus - Implementierung des Interface Runnable für einen Thread */
	public void run() {

		// Each instance keeps its own header, belegung and counters, so separate instances can run
		// in separate threads as long as they share no field.
		this.suche(0);
	}

}

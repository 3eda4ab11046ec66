package sudoku;

/**
 * Klasse, die das Link-Feld, imlementiert mit der Dancing-Links Methode,
 * aufbaut.
 */
public class SudokuLinkFeld {

    private int dimX;
    private int dimY;
    private int maxZahl;
    private ColumnObject h;
    private int aufrufe = 0;

    /**
     * Konstruktor, welcher die globalen Variablen inituialisiert und anschließend
     * die Methode erzeugeKopfListe aufruft.
     * 
     * @param dimX x-Dimension des Spielfeldes
     * @param dimY y-Dimenision des Spielfeldes
     */
    public SudokuLinkFeld(int dimX, int dimY) {
	this.dimX = dimX;
	this.dimY = dimY;
	this.maxZahl = dimX * dimY;
	erzeugeKopfListe();
    }

    /**
     * Erzeugt die Spaltenlisten in der Kopfzeile der Dancing-Links Matrix.
     * 
     */
    private void erzeugeKopfListe() {
	h = new ColumnObject();
	h.setLeftData(h);
	h.setRightData(h);
	ColumnObject letztes = h;
	int helfer = 1;
	int helfer2 = 1;
	String name = "ZS ";
	// Builds 4 * maxZahl² columns in four groups of maxZahl² (ZS, ZZ, SZ, BZ), each group made of
	// maxZahl blocks of maxZahl columns. For a 9x9 field (dimX = dimY = 3) that is 324 columns.
	for (int i = 1; i <= maxZahl * maxZahl * 4; i++) {
	    ColumnObject neu = new ColumnObject();
	    neu.setLeftData(letztes);
	    neu.setRightData(h);
	    neu.setDownData(neu);
	    neu.setUpData(neu);
	    neu.setColumnLink(neu);
	    neu.setSize(0);
	    neu.setIdentifier(name + helfer + " - " + helfer2);
	    // helfer2 cycles 1..maxZahl within a block, and helfer advances after every maxZahl
	    // columns. So the column at i = 12 for maxZahl = 9 is named "ZS 2 - 3".
	    if (helfer2 == this.maxZahl)
		helfer2 = 0;
	    helfer2++;
	    if (i % this.maxZahl == 0)
		helfer++;
	    // After maxZahl blocks the group is done and the prefix changes. BZ has no successor
	    // because it is the last group.
	    if (helfer > this.maxZahl) {
		helfer = 1;
		if (name.compareTo("ZS ") == 0)
		    name = "ZZ ";
		else if (name.compareTo("ZZ ") == 0)
		    name = "SZ ";
		else if (name.compareTo("SZ ") == 0)
		    name = "BZ ";
	    }
	    // The new column is inserted before h, so the header row stays circular in creation order.
	    letztes.setRightData(neu);
	    h.setLeftData(neu);
	    letztes = neu;
	}
    }

    /**
     * Erzeugt die Zeilen der Dancing-Links Matrix und verlinkt diese.
     * 
     * @param x x-Koordinate der Zahl im Spielfeld
     * @param y y-Koordinate der Zahl im Spielfeld
     * @param zahl Zahl, die in das Feld geschrieben werden soll
     */
    public void setzeZahl(int x, int y, int zahl) {
	/*
	 * Hilfsvariable, die zum Zählen der durchlaufenen ColumnObject's dient
	 */
	int zähler = 0;
	// The walk starts at h. After the two loops, currSpalte is column number maxZahl*(x-1)+y. For
	// example, x=2, y=3, maxZahl=9 gives 12.
	ColumnObject currSpalte = h;
	/* überspringe die Spalten vor der Spalte ZeileSpalte */
	for (int i = 0; i < (maxZahl * (x - 1)); i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}
	/* überspringe die Spalten der Zeile ZeileSpalte bis zur Spalte */
	for (int i = 0; i < y; i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/* Erzeugung der Spalte ZeileSpalte */
	DataObject zeileSpalte = new DataObject();
	/*
	 * erzeuge Verknüpfungen des neuen Knotens und passe die Knoten am Rand
	 * an
	 */
	DataObject tmp = currSpalte.getUpData();
	// The node is appended at the bottom of the column, just above the header in the vertical
	// circle.
	tmp.setDownData(zeileSpalte);
	currSpalte.setUpData(zeileSpalte);
	zeileSpalte.setUpData(tmp);
	zeileSpalte.setDownData(currSpalte);
	zeileSpalte.setLeftData(zeileSpalte);
	zeileSpalte.setRightData(zeileSpalte);
	zeileSpalte.setColumnLink(currSpalte);
	currSpalte.setSize(currSpalte.getSize() + 1);

	/* überspringe die restlichen Spalten der KopfListe */
	for (int i = zähler; i < (maxZahl * maxZahl); i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}
	/*
	 * überspringe die Spalten vor der gewünschten ZeileZiffer
	 */
	for (int i = 0; i < (maxZahl * (x - 1)); i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/* überspringe die Spalten der Zeile ZeileZiffer bis zur gewünschten Spalte */
	for (int i = 0; i < zahl; i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/* Erzeugung der Spalte ZeileZiffer */
	DataObject zeileZiffer = new DataObject();

	tmp = currSpalte.getUpData();
	tmp.setDownData(zeileZiffer);
	currSpalte.setUpData(zeileZiffer);
	zeileZiffer.setUpData(tmp);
	zeileZiffer.setDownData(currSpalte);
	// The row's nodes form their own circle. Each new node is spliced in between the last node and
	// zeileSpalte.
	zeileZiffer.setLeftData(zeileSpalte);
	zeileZiffer.setRightData(zeileSpalte);
	zeileSpalte.setLeftData(zeileZiffer);
	zeileSpalte.setRightData(zeileZiffer);
	zeileZiffer.setColumnLink(currSpalte);
	currSpalte.setSize(currSpalte.getSize() + 1);

	/* überspringe die restlichen Spalten der KopfListe */
	for (int i = zähler; i < (maxZahl * maxZahl * 2); i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/*
	 * überspringe die Spalten vor der gewünschten SpalteZiffer
	 */
	for (int i = 0; i < (maxZahl * (y - 1)); i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/* überspringe die Spalten der Spalte SpalteZiffer bis zur gewünschten Zahl */
	for (int i = 0; i < zahl; i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/* Erzeugung der Spalte SpalteZiffer */
	DataObject spalteZiffer = new DataObject();

	tmp = currSpalte.getUpData();
	tmp.setDownData(spalteZiffer);
	currSpalte.setUpData(spalteZiffer);
	spalteZiffer.setUpData(tmp);
	spalteZiffer.setDownData(currSpalte);
	spalteZiffer.setLeftData(zeileZiffer);
	zeileZiffer.setRightData(spalteZiffer);
	zeileSpalte.setLeftData(spalteZiffer);
	spalteZiffer.setRightData(zeileSpalte);
	spalteZiffer.setColumnLink(currSpalte);
	currSpalte.setSize(currSpalte.getSize() + 1);

	/* überspringe die restlichen Spalten der KopfListe */
	for (int i = zähler; i < (maxZahl * maxZahl * 3); i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/*
	 * überspringe die Spalten vor der gewünschten BoxSpalte
	 */
	for (int i = 0; i < (maxZahl * (gibBox(y, x) - 1)); i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/* überspringe die Spalten der Spalte BoxZiffer bis zur gewünschten Zahl */
	for (int i = 0; i < zahl; i++) {
	    currSpalte = (ColumnObject) currSpalte.getRightData();
	    zähler++;
	}

	/* Erzeugung der Spalte BoxZiffer */
	DataObject boxZiffer = new DataObject();
	tmp = currSpalte.getUpData();
	tmp.setDownData(boxZiffer);
	currSpalte.setUpData(boxZiffer);
	boxZiffer.setUpData(tmp);
	boxZiffer.setDownData(currSpalte);
	boxZiffer.setLeftData(spalteZiffer);
	spalteZiffer.setRightData(boxZiffer);
	zeileSpalte.setLeftData(boxZiffer);
	boxZiffer.setRightData(zeileSpalte);
	boxZiffer.setColumnLink(currSpalte);
	currSpalte.setSize(currSpalte.getSize() + 1);

	// Counts the rows added through this method.
	this.aufrufe++;
    }

    /**
     * gibt die Nr. der Box des Feldes an.
     * 
     * @param koordX  x-Koordinate des Feldes
     * @param koordY  y-Koordinate des Feldes
     * @return Nr. der Box
     */
    private int gibBox(int koordX, int koordY) {
	// This is the size of a box along each axis. For a 9x9 field both values are 3.
	double xZwisch = Math.ceil((double) maxZahl / dimX);
	double yZwisch = Math.ceil((double) maxZahl / dimY);
	double xRech = koordX / xZwisch;
	double yRech = koordY / yZwisch;
	double xBox = Math.ceil(xRech); // Gerundete X-Box
	double yBox = Math.ceil(yRech); // Gerundete Y-Box
	// Boxes are numbered row by row, dimX per band. For example, koordX=5 and koordY=4 with box
	// size 3 give (2-1)*3+2 = 5.
	return (int) ((yBox - 1) * dimX + xBox);
    }

    /**
     * gibt den Head des Links-Feldes zurück
     * 
     * @return h
     */
    public ColumnObject getHeader() {
	return h;
    }

}

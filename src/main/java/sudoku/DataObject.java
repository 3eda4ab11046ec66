package sudoku;

/**
 * Knoten der Dancing-Links-Struktur mit Verweisen nach links, rechts, oben und unten sowie auf das
 * Spaltenobjekt, dem der Knoten angehört
 */
public class DataObject {

	// Umlinkung der Zeile
	private DataObject leftData;
	/**
	 * Within a row the ring is closed: following rightData from any node leads back to the same
	 * node.
	 */
	private DataObject rightData;

	// Umlinkung der Spalte
	private DataObject upData;
	/**
	 * Column rings pass through the ColumnObject, which acts as the list head. Loops stop when
	 * they reach it again.
	 */
	private DataObject downData;

	/**
	 * Verweis auf das Spaltenobjekt, dem dieser Knoten angehört
	 */
	private ColumnObject columnLink;

	/**
	 * @return Das Spaltenobjekt, dem dieser Knoten angehört
	 */
	public ColumnObject getColumnLink() {
		return columnLink;
	}

	/**
	 * Setzt das Spaltenobjekt, dem dieser Knoten angehört
	 * @param columnLink Das Spaltenobjekt
	 */
	public void setColumnLink(ColumnObject columnLink) {
		this.columnLink = columnLink;
	}

	/**
	 * @return Das DataObject, das in der aktuellen Spalte unterhalb liegt
	 */
	public DataObject getDownData() {
		return downData;
	}

	/**
	 * Setzt das Objekt unterhalb in der aktuellen Spalte
	 * @param downData Verweis auf das unterhalb dieses befindliche Objekt
	 */
	public void setDownData(DataObject downData) {
		this.downData = downData;
	}

	/**
	 * @return Das DataObject, das links von diesem in der aktuellen Zeile liegt
	 */
	public DataObject getLeftData() {
		return leftData;
	}

	/**
	 * Setzt das Objekt linksseitig in der aktuellen Zeile
	 * @param leftData Verweis auf das links in der gleichen Zeile befindliche Objekt
	 */
	public void setLeftData(DataObject leftData) {
		this.leftData = leftData;
	}

	/**
	 * @return Das DataObject, das in der Zeile rechts von diesem zu finden ist
	 */
	public DataObject getRightData() {
		return rightData;
	}

	/**
	 * Setzt das Objekt rechtsseitig in der aktuellen Zeile
	 * @param rightData Verweis auf das in der Zeile rechts liegende Objekt
	 */
	public void setRightData(DataObject rightData) {
		this.rightData = rightData;
	}

	/**
	 * @return Das DataObject, das in der Spalte über diesem zu finden ist
	 */
	public DataObject getUpData() {
		return upData;
	}

	/**
	 * Setzt das Objekt oberhalb in der aktuellen Spalte
	 * @param topData Verweis auf das in der aktuellen Spalte obere Objekt
	 */
	public void setUpData(DataObject topData) {
		upData = topData;
	}

}

package sudoku;

/**
 * Spaltenkopf der Dancing-Links-Struktur. Wird wie jedes DataObject verlinkt, ist sein eigenes
 * Spaltenobjekt und führt die Anzahl der Knoten in seiner Spalte sowie eine Kennung
 */
public class ColumnObject extends DataObject {

	/**
	 * Anzahl der Knoten in dieser Spalte
	 */
	private int size;

	/**
	 * Kennung der Spalte, zB. "ZS 2 - 3"
	 */
	private String identifier;

	/**
	 * @return Die Anzahl der Knoten in dieser Spalte
	 */
	public int getSize() {
		return size;
	}

	/**
	 * Setzt die Anzahl der Knoten in dieser Spalte
	 * @param size Die Anzahl der Knoten
	 */
	public void setSize(int size) {
		// The count is stored as given with no check, so it stays correct only if code that links
		// or unlinks nodes in this column updates it.
		this.size = size;
	}

	/**
	 * @return Die Kennung der Spalte
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * Setzt die Kennung der Spalte
	 * @param identifier Die Kennung, zB. "ZS 2 - 3"
	 */
	public void setIdentifier(String identifier) {
		this.identifier = identifier;
	}

}

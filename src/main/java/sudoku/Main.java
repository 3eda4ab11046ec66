/*
 * Picks a solution counter from the first program argument, runs it once, and prints its weighted
 * total ergebnis followed by the elapsed wall-clock time.
 */
package sudoku;

/** Hauptklasse... */
public class Main {

	/**
	 * Startpunkt des Programms
	 * @param args Ein evtl. Parameter "threads" wird interpretiert, zB. java sudoku.Main threads
	 */
  public static void main (String[] args) {

   String unterklasse = null;

   // With no arguments args[0] throws, and the handler stores an empty string, so the comparisons
   // below never meet null.
   try {
        unterklasse = args[0];
   } catch(ArrayIndexOutOfBoundsException e) { // kein Parameter angegeben
        unterklasse = "";
   }

   // Only the exact argument threads selects the threaded Permutierer4; an empty or any other
   // argument runs Permutierer3.
   if (unterklasse.compareTo("threads")!=0) {
       Permutierer3 perm = new Permutierer3();

       long now = System.currentTimeMillis();

       perm.los();

       System.out.println(perm.ergebnis);
       long then = System.currentTimeMillis();

       long dauer = then-now;
       boolean sekunden = false;

       // From one second up the duration is truncated to whole seconds, e.g. 2500 ms prints Dauer:
       // 2sec; shorter runs print msec.
       if (dauer >= 1000) {
           dauer /= 1000;
           sekunden = true;
       }

       System.out.println(new StringBuilder("Dauer: ").append(dauer).append(sekunden?"sec":"msec").toString());
   } else if (unterklasse.compareTo("threads")==0) {
       Permutierer4 perm = new Permutierer4();

       long now = System.currentTimeMillis();

       perm.los();

       System.out.println(perm.ergebnis);
       long then = System.currentTimeMillis();

       long dauer = then-now;
       boolean sekunden = false;

       if (dauer >= 1000) {
           dauer /= 1000;
           sekunden = true;
       }

       System.out.println(new StringBuilder("Dauer: ").append(dauer).append(sekunden?"sec":"msec").toString());
   }
  }
}

/*
 * Categories a scanned file can fall into, each carrying a label equal to its constant name.
 */
package scan;

public enum FileType {
    IMAGE_FILE("IMAGE_FILE"),
    PDF_FILE("PDF_FILE"),
    PKPASS_FILE("PKPASS_FILE"),
    PHYSICAL("PHYSICAL"),
    UNKNOWN("UNKNOWN");
    
    private final String label;

    private FileType(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return this.label;
    }
}

package unnamed;

/** Marks the activity that hosts the document list fragments. */
public interface DocumentListListener {
}

package unnamed;

/**
 * The part of an ItemRecyclerAdapter that holds the items (its ItemStore); item clicks name it.
 */
public interface SubAdapter {
}

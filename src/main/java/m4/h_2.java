package m4;

/**
 * The context a continuation runs in.
 */
public interface h_2 {
}

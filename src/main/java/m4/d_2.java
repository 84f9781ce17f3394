package m4;

/**
 * A continuation: where a suspended call resumes, and in which context.
 */
public interface d_2 {
    h_2 getContext();

    void resumeWith(Object result);
}

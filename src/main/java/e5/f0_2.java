package e5;

import m4.h_2;

/**
 * The context that holds nothing; a is its one instance.
 */
public final class f0_2 implements h_2 {
    public static final f0_2 a = new f0_2();

    private f0_2() {
    }
}

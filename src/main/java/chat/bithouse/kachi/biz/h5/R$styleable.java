/*
 * Exposes one public static array holding four int values.
 */
package chat.bithouse.kachi.biz.h5;

public abstract class R$styleable {

    public static final int[] attrs = {2130969510, 2130969511, 2130969866, 2130969867};
}

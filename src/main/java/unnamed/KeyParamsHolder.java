package unnamed;

import java.math.BigInteger;

/**
 * An immutable holder whose getters return the constructor arguments unchanged. No argument is
 * checked for null.
 */
public final class KeyParamsHolder extends KeyBase {
    public final KeyParams parameters;
    public final BigInteger p;
    public final PointFormat pointFormat;
    public final Integer requestCode;

    public KeyParamsHolder(KeyParams keyParams, BigInteger bigInteger, PointFormat format, Integer num) {
        this.parameters = keyParams;
        this.p = bigInteger;
        this.pointFormat = format;
        this.requestCode = num;
    }

    @Override
    public final ParamsBase getParameters() {
        return this.parameters;
    }

    @Override
    public final Integer getRequestCode() {
        return this.requestCode;
    }

    @Override
    public final PointFormat getPointFormat() {
        return this.pointFormat;
    }
}

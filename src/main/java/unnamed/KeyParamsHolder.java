/*
 * Holds key parameters, a BigInteger modulus, a point format and a request code in final fields
 * set once by the constructor. Three of them are served through the KeyBase overrides, and
 * getParameters hands back the stored KeyParams typed as ParamsBase.
 */
package unnamed;

import java.math.BigInteger;

public final class KeyParamsHolder extends KeyBase {
    public final KeyParams parameters;
    public final BigInteger modulus;
    public final PointFormat pointFormat;
    public final Integer requestCode;

    public KeyParamsHolder(KeyParams parameters, BigInteger modulus, PointFormat pointFormat, Integer requestCode) {
        this.parameters = parameters;
        this.modulus = modulus;
        this.pointFormat = pointFormat;
        this.requestCode = requestCode;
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

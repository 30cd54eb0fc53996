/*
 * Reed-Solomon encoder over a GaloisField. encode fills the last ecBytes slots of an array in
 * place with check codewords computed from the data before them. It uses generator polynomials
 * cached by degree.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

final public class ReedSolomonEncoder {

    private final GaloisField dataField;
    /**
     * The index equals the degree, and index 0 is the constant polynomial 1, so the list is never
     * empty.
     */
    private final List cachedGenerators;

    public ReedSolomonEncoder(GaloisField field) {
        dataField = field;
        cachedGenerators = new ArrayList();
        cachedGenerators.add(new GenericPolynomial(field, new int[]{1}));
    }

    /**
     * Missing degrees are built in ascending order, each from the previous one, so one call for
     * degree n fills every gap up to n and later calls are plain lookups.
     */
    private GenericPolynomial getGenerator(int degree) {
        if(degree >= cachedGenerators.size()) {
            GenericPolynomial lastGenerator = (GenericPolynomial)cachedGenerators.get(cachedGenerators.size() - 1);

            // Extend the cache by multiplying in one linear factor per missing degree
            for(int d = cachedGenerators.size(); d <= degree; ++d) {
                GaloisField dataField = this.dataField;
                lastGenerator = lastGenerator.multiply(
                        new GenericPolynomial(dataField, new int[]{1, dataField.exp(
                                (d - 1) + dataField.getSize())}));
                cachedGenerators.add(lastGenerator);
            }
        }

        return (GenericPolynomial)cachedGenerators.get(degree);
    }

    /**
     * Encode the data.
     */
    public void encode(int[] data, int ecBytes) {
        if (ecBytes == 0) {
            throw new IllegalArgumentException("No error correction bytes");
        }
        int dataBytes = data.length - ecBytes;
        if (dataBytes <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }

        GenericPolynomial generator = getGenerator(ecBytes);
        int[] infoCodewords = new int[dataBytes];
        System.arraycopy(data, 0, infoCodewords, 0, dataBytes);
        // Shifts the data polynomial up by ecBytes places, leaving room for the remainder, whose
        // coefficients become the check codewords.
        GenericPolynomial info = new GenericPolynomial(dataField, infoCodewords).multiplyByMonomial(ecBytes, 1);
        GenericPolynomial remainder = info.divideAndRemainder(generator)[1];
        int[] ecCoeffs = remainder.getCoefficients();
        // The remainder can have fewer coefficients than ecBytes, so the gap is zero-filled first
        // to keep the codewords right-aligned. For example, with ecBytes 4 and three coefficients,
        // data[dataBytes] is 0 and the coefficients fill the next three slots.
        int numZeroCoefficients = ecBytes - ecCoeffs.length;

        for (int i = 0; i < numZeroCoefficients; ++i) {
            data[dataBytes + i] = 0;
        }

        System.arraycopy(ecCoeffs, 0, data, dataBytes + numZeroCoefficients, ecCoeffs.length);
    }
}

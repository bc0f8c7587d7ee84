/*
 * Turns text into an Aztec barcode bit matrix sized for display. The hint-taking encode reads an
 * optional charset, error-correction percent and layer count, and falls back to the encoder
 * defaults for any that are absent. The plain encode passes null hints, so it takes the same
 * defaults. encodeAztec rejects any format other than AZTEC, converts the text to bytes and hands
 * them to the library Encoder. renderMatrix then scales the resulting symbol into a matrix at
 * least as large as requested, and no state is kept between calls.
 */
package app.barcode;

import com.google.zxing.aztec.encoder.AztecCode;

import com.google.zxing.aztec.encoder.Encoder;

import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer  {
    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        return encode(contents, format, width, height, null);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height,
                            Map<EncodeHintType,?> hints) {
        // Defaults apply when hints is null or lacks a key: ISO-8859-1 and the encoder's default percent and layers.
        Charset charset = StandardCharsets.ISO_8859_1;
        int eccPercent = Encoder.DEFAULT_EC_PERCENT;
        int layers = Encoder.DEFAULT_AZTEC_LAYERS;
        if (hints != null) {
            if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
                // Hint values are read through toString, so either a Charset object or its name
                // works; an unknown or malformed name makes Charset.forName throw.
                charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
            }
            if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
                // Both numeric hints accept an Integer or a numeric String for the same reason;
                // any other text throws NumberFormatException.
                eccPercent = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
            }
            if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
                layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
            }
        }
        return encodeAztec(contents, format, width, height, charset, eccPercent, layers);
    }

    private static BitMatrix encodeAztec(String contents, BarcodeFormat format, int width, int height, Charset charset, int eccPercent, int layers) {
        // Checked before any encoding work, so a wrong format fails with IllegalArgumentException
        // and nothing is built.
        if (format != BarcodeFormat.AZTEC) {
            throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
        }
        // getBytes replaces characters the charset cannot represent instead of rejecting them, so
        // such characters are encoded as replacement bytes.
        byte[] data = contents.getBytes(charset);
        AztecCode aztec = Encoder.encode(data, eccPercent, layers);
        return renderMatrix(aztec, width, height);
    }

    // Scales the symbol by the largest whole factor that fits and centers it in the output.
    private static BitMatrix renderMatrix(AztecCode code, int width, int height) {
        BitMatrix source = code.getMatrix();
        if (source == null) {
            throw new IllegalStateException();
        }
        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();
        // The output is never smaller than the symbol, so a request of 0x0, or any size below the
        // symbol, yields the bare symbol with multiple 1 and no padding.
        int outputWidth = Math.max(width, sourceWidth);
        int outputHeight = Math.max(height, sourceHeight);
        // Example: a 23x23 symbol requested at 100x80 gives multiple min(100/23, 80/23) = min(4,
        // 3) = 3, left padding (100-69)/2 = 15 and top padding (80-69)/2 = 5; integer division
        // puts any odd leftover pixel on the right or bottom.
        int multiple = Math.min(outputWidth / sourceWidth, outputHeight / sourceHeight);
        int leftPadding = (outputWidth - sourceWidth * multiple) / 2;
        int topPadding = (outputHeight - sourceHeight * multiple) / 2;
        BitMatrix output = new BitMatrix(outputWidth, outputHeight);
        for (int inputY = 0, outputY = topPadding; inputY < sourceHeight; inputY++, outputY += multiple) {
            for (int inputX = 0, outputX = leftPadding; inputX < sourceWidth; inputX++, outputX += multiple) {
                if (source.get(inputX, inputY)) {
                    // Each dark module fills a multiple-by-multiple square; light modules stay
                    // unset in the fresh matrix.
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

}

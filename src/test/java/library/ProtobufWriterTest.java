/*
 * Pins the exact bytes TaggedDispatcher writes for each protobuf field type: each case writes one
 * field through it into a CodedOutputStream and compares the result as lowercase hex. Every output
 * starts with the tag varint, the field number shifted left three bits plus the wire type, so the
 * first byte shows which field and encoding were used.
 */
package library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.result.TaggedDispatcher;

import com.google.protobuf.Schema;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.CodedOutputStream;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProtobufWriterTest {
    interface Write {
        void to(TaggedDispatcher w) throws IOException;
    }

    /**
     * Each byte becomes two lowercase hex digits, so a byte of -1 prints as ff.
     */
    private static String hex(Write write) throws IOException {
        CodedOutputStream out = new CodedOutputStream();
        write.to(new TaggedDispatcher(out));
        StringBuilder s = new StringBuilder();
        for (byte b : out.toByteArray()) {
            s.append(String.format("%02x", b));
        }
        return s.toString();
    }

    private static final String FF9 = "ffffffffffffffffff";
    private static final Schema BOOL_1 = (message, writer) -> writer.writeBoolField(1, true);
    private static final MessageLite MESSAGE = new MessageLite() { };

    @Test
    public void varintsAndZigzag() throws IOException {
        // Zigzag maps -1 to 1, so field 1 gives tag 08 and then 01; Long.MIN_VALUE maps to all 64
        // bits set, which needs a ten-byte varint of nine ff bytes and a final 01.
        assertEquals("0801", hex(w -> w.writeSInt64Field(1, -1)));
        assertEquals("08" + FF9 + "01", hex(w -> w.writeSInt64Field(1, Long.MIN_VALUE)));
        // 2 zigzags to 4 under tag 10 (field 2, varint); Integer.MIN_VALUE zigzags to 0xffffffff,
        // five varint bytes ending in 0f.
        assertEquals("1004", hex(w -> w.writeSInt32Field(2, 2)));
        assertEquals("10ffffffff0f", hex(w -> w.writeSInt32Field(2, Integer.MIN_VALUE)));
        // Field 16 makes tag 128, itself the two-byte varint 80 01; 300 is 0x12c, written low
        // seven bits first as ac 02.
        assertEquals("8001ac02", hex(w -> w.writeUInt64Field(16, 300)));
        // An enum of -1 is sign-extended to 64 bits and takes ten bytes, while an unsigned 32-bit
        // -1 takes five.
        assertEquals("08" + FF9 + "01", hex(w -> w.writeEnumField(1, -1)));
        assertEquals("08ffffffff0f", hex(w -> w.writeUInt32Field(1, -1)));
    }

    @Test
    public void fixedWidthsAndBytes() throws IOException {
        // Fixed widths are little-endian: tag 0d is field 1 with wire type 5, then the four bytes
        // in reverse order.
        assertEquals("0d04030201", hex(w -> w.writeFixed32Field(1, 0x01020304)));
        // Here the float comes first and the field number second; tag 1d is field 3, and 1.0f is
        // 0x3f800000 stored low byte first.
        assertEquals("1d0000803f", hex(w -> w.writeFloatField(1.0f, 3)));
        assertEquals("09000000000000f03f", hex(w -> w.writeDoubleField(1, 1.0)));
        // -2 as a 64-bit two's complement value is fe followed by seven ff bytes.
        assertEquals("09feffffffffffffff", hex(w -> w.writeSFixed64Field(1, -2)));
        // Length-delimited: tag 12 is field 2 with wire type 2, then the length 02 and the two
        // bytes.
        assertEquals("12020102", hex(w -> w.writeBytesField(2, new ByteString(new byte[] {1, 2}))));
    }

    @Test
    public void groupsAndNestedMessages() throws IOException {
        // A group opens with tag 1b (field 3, type 3) and closes with 1c (type 4), with the
        // schema's bool field 08 01 between them; an empty schema leaves only the two tags.
        assertEquals("1b08011c", hex(w -> w.writeGroupField(3, BOOL_1, MESSAGE)));
        assertEquals("1b1c", hex(w -> w.writeGroupField(3, (m, writer) -> { }, MESSAGE)));
        // A nested message is length-prefixed instead: tag 22, length 02, then the same two bytes.
        assertEquals("22020801", hex(w -> w.writeMessageField(4, BOOL_1, MESSAGE)));
        // A null stream is refused when the dispatcher is built, not at its first write.
        assertThrows(NullPointerException.class, () -> new TaggedDispatcher((CodedOutputStream) null));
    }
}

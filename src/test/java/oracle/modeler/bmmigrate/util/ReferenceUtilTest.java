/*
 * Checks ReferenceUtil's CID splitting and URI string builders against fixed inputs, and checks
 * that inputs which cannot form a URI raise URISyntaxException.
 */
package oracle.modeler.bmmigrate.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.net.URISyntaxException;

import org.junit.Test;

/**
 * Job 8: parsing CIDs and building the URI strings.
 */
public class ReferenceUtilTest {

    @Test
    public void parsesCIDsAndBuildsURIs() throws Exception {
        assertArrayEquals(new String[] {"DOMAIN", "Type", "1234-abcd"}, ReferenceUtil.parseCID("DOMAIN::Type::1234-abcd"));
        assertEquals("ab:cd:urn:", ReferenceUtil.createURIReferenceHeader("ab", "cd"));
        assertEquals("uuid:1234-abcd", ReferenceUtil.createGUIDForm("1234-abcd"));
        // In the expected value, ".." and "$" each split the path into segments joined by "/", and
        // the space is percent-encoded. The last segment is tagged with the third argument and the
        // others with the second.
        assertEquals("mof:/my%20pkg:P/b:P/c:L", ReferenceUtil.createMOFDerivedObjectURIForm("my pkg..b$c", "P", "L"));
        assertEquals("mof:/", ReferenceUtil.createMOFDerivedObjectURIForm("", "P", "L"));
    }

    @Test(expected = URISyntaxException.class)
    public void aGUIDThatIsNoURIIsRejected() throws Exception {
        // Unlike the space in the MOF path above, which is encoded, a space here makes the GUID
        // form fail.
        ReferenceUtil.createGUIDForm("12 34");
    }

    @Test(expected = URISyntaxException.class)
    public void aPathThatIsNoURIIsRejected() throws Exception {
        ReferenceUtil.createMOFDerivedObjectURIForm("a.b<c", "P", "L");
    }
}

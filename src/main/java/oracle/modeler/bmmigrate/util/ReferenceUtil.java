package oracle.modeler.bmmigrate.util;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.StringTokenizer;

import oracle.diagram.oppparse.OPPCID;

/**
 * Reference object utility operation providers 
 */
public final class ReferenceUtil {

    /**
     * Delimiter between CID parts
     */
    private static final String CID_DELIMITER = "::";
    
    /**
     * Suppress Creation 
     */
    private ReferenceUtil() {
    }

    /**
     * Parse specified CID into an array of CID parts
     * @param cid CID string reference
     * @return CID parsed parts array
     * @see OPPCID#parseCID(String)
     */
    public static String[] parseCID(String cid) {
        return OPPCID.parseCID(cid);
    }
    
    /**
     * Create an URI reference header string
     * <p>
     * Ie.:<br>
     *     This will create a pattern <code>domainPrefix</code>:<code>type</code>:urn: 
     * @param domainPrefix domain prefix to incorporate in the reference header
     * @param type reference type string
     * @return new reference header string
     */
    public static String createURIReferenceHeader(String domainPrefix, String type) {
        // E.g. ("ab", "cd") gives "ab:cd:urn:". Null arguments are appended as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(domainPrefix);
        sb.append(':');
        sb.append(type);
        sb.append(':');
        sb.append("urn:");
        return sb.toString();
    }

    /**
     * Create an uuid form URI string from the specified BM <code>cidGuid</code> GUID
     * @param cidGuid BM GUID
     * @return new uuid URI string
     */
    public static String createGUIDForm(String cidGuid) throws URISyntaxException {
        // The URI constructor throws URISyntaxException if cidGuid holds characters illegal in a
        // URI, such as spaces.
        return new URI("uuid:" + cidGuid).toString();        
    }

    /**
     * Create an mof URI reference for Derived Objects 
     * @param umlpath uml path to use for reference
     * @param pathType derived type to use in the path segments
     * @param leafType derived type for the path leaf
     * @return new mof URI string
     */
    public static String createMOFDerivedObjectURIForm(String umlpath, String pathType, String leafType) throws URISyntaxException {
        StringBuilder mof = new StringBuilder();
        mof.append("mof:/");
        // '.' and '$' are each delimiters and empty segments are dropped. E.g. "a.b$c" with
        // pathType P and leafType L gives "mof:/a:P/b:P/c:L". An empty path gives "mof:/".
        StringTokenizer st = new StringTokenizer(umlpath, ".$");
        while(st.hasMoreTokens()) {
            // Only spaces are escaped; any other illegal character makes the URI constructor
            // throw.
            String tok = st.nextToken().replace(" ", "%20");
            mof.append(tok);
            mof.append(":");
            // The last segment gets leafType with no trailing slash; all earlier segments get
            // pathType followed by '/'.
            if ( !st.hasMoreTokens()) {
                mof.append(leafType);
            } else {
                mof.append(pathType);
                mof.append('/');
            }
        }
        return new URI(mof.toString()).toString();        
    }
}

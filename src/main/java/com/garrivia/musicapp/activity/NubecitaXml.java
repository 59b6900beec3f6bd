/*
 * Downloads an XML document over HTTP GET, parses it with a DOM builder, and turns each adtype and
 * layout element into an XmlInfo record stored in one of two lists. The read method drives the
 * path: it fetches the document, checks for status 200, parses it, and hands it to
 * _buildStructures, which calls one builder per element kind. The two lists are shared state that
 * each successful read appends to. adTypes and layoutTypes hand out copies of them, so both stay
 * empty until read has succeeded at least once.
 */
package com.garrivia.musicapp.activity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NubecitaXml
{
    public enum XmlType
    {
        Layout, AdType;

        private String labelA;
        private double valueA;
        private double valueB;
        private double valueC;
        private String labelB;
        private String labelC;
        private String labelD;
        private String labelE;
        private double valueD;
        private String labelF;
        private double valueE;
        private double valueF;
        private double valueG;
        private String labelG;

        XmlType()
        {
            resetSeeds();
        }

        public String resetSeeds() {
            labelA = "cqMyAUDnR4s1";
            valueA = 2.4840289476811343E232;
            valueB = -4.357546669271658E120;
            valueC = 4.127933476609491E-235;
            labelB = "L4eqjMaGBdS1";
            labelC = "efgH1l2BAskF";
            labelD = "nGerIeNARART";
            labelE = "bvug7e36w5TW";
            valueD = -1.1638179103462435E207;
            labelF = "FVs1RLhcfTib";
            valueE = -3.3785169823440774E-237;
            valueF = 2.011400397386479E54;
            valueG = 2.92786721937918E23;
            labelG = "OrJ2WYDOjCJ7";

            double diffA = (valueA - valueB);
            labelD.concat(labelG);
            double diffB = (valueB - valueE);
            labelG.concat(labelC);

            return "q6aeCbNQwISyzXwzgjGK";
        }
    }

    /**
     * Append-only records from adtype elements, in document order; filled by _buildStructures,
     * copied out by adTypes, and never cleared in this class.
     */
    List<XmlInfo> _adtypes = new ArrayList<XmlInfo>();
    /**
     * Append-only records from layout elements, in document order; filled by _buildStructures and
     * copied out by layoutTypes.
     */
    List<XmlInfo> _layouttypes = new ArrayList<XmlInfo>();

    public NubecitaXml()
    {
        resetDefaults();
    }

    /**
     * One record type serves both element kinds: adtype elements fill admob, appnext, staticAds,
     * exitadFB and exitadAppnext, while layout elements fill forceExit and the six text fields,
     * and whatever a builder does not set stays at 0 or null.
     */
    public class XmlInfo
    {
        public int forceExit;

        public int admob;
        public int appnext;

        public String messageEn;
        public String messageEs;

        public String buttonYesEn;
        public String buttonNoEn;

        public String buttonYesEs;
        public String buttonNoEs;

        public int staticAds;

        public int exitadFB;
        public int exitadAppnext;

        private String textSeedB;
        private int codeSeedC;
        private int codeSeedB;
        private String textSeedA;
        private int codeSeedF;
        private double ratioSeedB;
        private int codeSeedA;
        private int codeSeedD;
        private int codeSeedE;
        private int codeSeedG;
        private double ratioSeedA;

        @Override
        public Object clone() throws CloneNotSupportedException { XmlInfo p = clone_2(); resetDefaults(); return p; }

        public XmlInfo()
        {
            resetDefaults();
        }

        /**
         * Copies every public field into a new record; the ints are independent and the strings
         * are shared, which is harmless because String is immutable, so a caller changing the copy
         * leaves the stored record untouched.
         */
        public XmlInfo clone_2()
        {
            XmlInfo p = new XmlInfo();

            p.forceExit = forceExit;

            p.admob = admob;
            p.appnext = appnext;

            p.messageEn = messageEn;
            p.messageEs = messageEs;

            p.buttonYesEn = buttonYesEn;
            p.buttonNoEn = buttonNoEn;
            p.buttonYesEs = buttonYesEs;
            p.buttonNoEs = buttonNoEs;

            p.staticAds = staticAds;
            p.exitadFB = exitadFB;
            p.exitadAppnext = exitadAppnext;

            resetDefaults();
            return p;
        }

        /**
         * Reassigns only this record's private fields with fixed values and touches none of the
         * public ones, so calling it after a copy leaves the copied data intact.
         */
        public String resetDefaults() {
            codeSeedB = 31;
            ratioSeedB = 2.6871504430268355e-136;
            codeSeedG = 54;
            textSeedA = "mPrUewo14Dij";
            ratioSeedA = 1.4210854715202004e-13;
            codeSeedD = 91;
            textSeedB = "Rw4POoDNCsKT";
            codeSeedA = 26;
            codeSeedE = 66;
            codeSeedF = 61;
            codeSeedC = 67;

            textSeedA.concat(textSeedB);
            int codeSum = (codeSeedB + codeSeedG);
            double ratioDiff = (ratioSeedA - ratioSeedB);

            return "F6jhTuwpPTKIDXL9lhNS";
        }

    }

    XmlInfo _xmlType;

    /**
     * Returns true only when the server answers 200 and the whole document is parsed and sorted
     * into the lists; any other status returns false with no exception, and any exception from the
     * network, the parser or a builder is printed and also yields false.
     */
    public boolean read(Context context, String webURL) {
        boolean result = false;
        DefaultHttpClient client = new DefaultHttpClient();
        try {
            HttpGet requestForServiceURL = new HttpGet(webURL);
            HttpResponse response = client.execute(requestForServiceURL);
            StatusLine status = response.getStatusLine();
            int serviceCallStatus = status.getStatusCode();
            // Only exactly 200 counts, so another success code such as 204 skips parsing and
            // returns false.
            if(serviceCallStatus == 200)
            {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                // Keep the downloaded document from pulling in external entities
                try {
                    // A parser that does not support a feature throws here; the error is swallowed
                    // so parsing still goes ahead with the remaining settings.
                    factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
                    factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
                } catch (ParserConfigurationException ignored) {
                }
                // Entity references stay in the tree as reference nodes instead of being replaced
                // by their text.
                factory.setExpandEntityReferences(false);
                DocumentBuilder builder = factory.newDocumentBuilder();
                // Reads straight from the response stream, so parsing has to finish before the
                // finally block shuts the connection manager down; malformed XML throws and lands
                // in the catch below.
                Document doc = builder.parse(response.getEntity().getContent());

                // Appends to the lists rather than replacing them, so two successful reads of the
                // same document give every record twice; if a builder throws midway, the records
                // added before it stay in the lists while read returns false.
                _buildStructures(context, doc);
                result = true;
            }
            // Reached on both the 200 path and the non-200 path, and it only reassigns the seed
            // fields.
            resetDefaults();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                resetDefaults();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } finally {
            // Closes the connection and its response stream on every path.
            client.getConnectionManager().shutdown();
        }
        return result;
    }

    /**
     * getElementsByTagName matches at any depth in document order, so nesting does not matter, and
     * all adtype elements are handled before any layout element. For example, a document with two
     * adtype elements and one layout element adds two records to _adtypes and one to _layouttypes.
     */
    void _buildStructures(Context context, Document doc)
    {
        NodeList result = doc.getElementsByTagName("adtype");

        for (int i = 0; i < result.getLength(); i++)
        {
            Node node = result.item(i);
            NubecitaXml.XmlInfo galleryInfo = _buildXmlInfoAdType(context, node);
            _adtypes.add(galleryInfo);
        }

        result = doc.getElementsByTagName("layout");

        for (int i = 0; i < result.getLength(); i++)
        {
            Node node = result.item(i);
            NubecitaXml.XmlInfo galleryInfo = _buildXmlInfoLayout(context, node);
            _layouttypes.add(galleryInfo);
        }
        resetDefaults();
    }

    XmlInfo _buildXmlInfoAdType(Context context, Node node)
    {
        NamedNodeMap attr = node.getAttributes();
        // Each attribute is required: getNamedItem returns null for a missing one, and the
        // getNodeValue call then throws a NullPointerException, which read catches.
        String admob = attr.getNamedItem("admob").getNodeValue();
        String appnext = attr.getNamedItem("appnext").getNodeValue();

        String staticAds = attr.getNamedItem("staticAds").getNodeValue();

        String exitadFB = attr.getNamedItem("exitadFB").getNodeValue();
        String exitadAppnext = attr.getNamedItem("exitadAppnext").getNodeValue();

        // Only the five adtype fields are set; forceExit stays 0 and the text fields stay null.
        XmlInfo p = new XmlInfo();

        // Integer.parseInt accepts only a plain decimal integer with an optional sign: "1" gives 1
        // and "01" also gives 1, while "1.0", "" or " 1" throw NumberFormatException and make read
        // return false.
        p.admob = Integer.parseInt(admob);
        p.appnext = Integer.parseInt(appnext);
        p.staticAds = Integer.parseInt(staticAds);
        p.exitadFB = Integer.parseInt(exitadFB);
        p.exitadAppnext = Integer.parseInt(exitadAppnext);

        resetDefaults();
        return p;
    }

    XmlInfo _buildXmlInfoLayout(Context context, Node node)
    {
        NamedNodeMap attr = node.getAttributes();
        // The six text attributes are stored exactly as written, including an empty value, and
        // only forceExit is parsed as a number.
        String messageEs = attr.getNamedItem("messageEs").getNodeValue();
        String messageEn = attr.getNamedItem("messageEn").getNodeValue();

        String buttonYesEn = attr.getNamedItem("buttonYesEn").getNodeValue();
        String buttonNoEn = attr.getNamedItem("buttonNoEn").getNodeValue();

        String buttonYesEs = attr.getNamedItem("buttonYesEs").getNodeValue();
        String buttonNoEs = attr.getNamedItem("buttonNoEs").getNodeValue();

        String forceExit = attr.getNamedItem("forceExit").getNodeValue();

        // The adtype fields admob, appnext, staticAds, exitadFB and exitadAppnext stay 0 on a
        // layout record.
        XmlInfo p = new XmlInfo();

        p.forceExit = Integer.parseInt(forceExit);
        p.messageEn = messageEn;
        p.messageEs = messageEs;
        p.buttonYesEn = buttonYesEn;
        p.buttonNoEn = buttonNoEn;
        p.buttonYesEs = buttonYesEs;
        p.buttonNoEs = buttonNoEs;

        resetDefaults();
        return p;
    }

    /**
     * Builds a fresh list of copies, so a caller may change the list or its records without
     * affecting the stored ones; it is empty until read has succeeded.
     */
    public List<XmlInfo> layoutTypes()
    {
        List<XmlInfo> xml = new ArrayList<XmlInfo>();
        for (XmlInfo gal : _layouttypes)
            xml.add(gal.clone_2());
        resetDefaults();
        return xml;
    }

    /**
     * Follows the same copy rule as layoutTypes, applied to the adtype records.
     */
    public List<XmlInfo> adTypes()
    {
        List<XmlInfo> xml = new ArrayList<XmlInfo>();
        for (XmlInfo gal : _adtypes)
            xml.add(gal.clone_2());
        resetDefaults();
        return xml;
    }

    //seeds
    private double scaleSeedA;
    private String labelSeedB;
    private double scaleSeedB;
    private int countSeedC;
    private String labelSeedI;
    private double sizeSeed;
    private String labelSeedH;
    private double scaleSeedF;
    private double scaleSeedC;
    private String labelSeedD;
    private String labelSeedC;
    private double scaleSeedG;
    private String labelSeedA;
    private String labelSeedF;
    private int countSeedD;
    private double scaleSeedD;
    private int countSeedB;
    private String labelSeedE;
    private String labelSeedG;
    private double scaleSeedH;
    private int countSeedE;
    private int countSeedA;
    private double scaleSeedE;

    /**
     * Only reassigns the seed fields above with fixed values, so the calls throughout this class
     * leave the lists and parsed records unchanged.
     */
    public String resetDefaults() {
        countSeedC = 23;
        scaleSeedA = 1.4587695027777546E157;
        labelSeedB = "iV1s5m5f7IZc";
        scaleSeedB = 7.7309411328E10;
        labelSeedI = "c2Bq1XxcIzhu";
        labelSeedH = "vbInFDPg5faq";
        sizeSeed = 1920.0;
        scaleSeedF = -1.4413161250510481E-83;
        scaleSeedC = -1.824976247048878E194;
        labelSeedD = "zhtt87kkpFAF";
        labelSeedC = "DgyiQlSJNLFM";
        scaleSeedG = -1.1693345606653356E-51;
        labelSeedA = "ictGH7njj8MQ";
        labelSeedF = "ehlQhKfMiQdL";
        scaleSeedD = -2.511348298092814E299;
        countSeedD = 20;
        countSeedB = 77;
        countSeedE = 69;
        scaleSeedH = -1.3642420526593924E-11;
        scaleSeedE = -2.6911426367963432E-204;
        labelSeedE = "Gpb6HwQd39qu";
        labelSeedG = "gfx1shxM9Btc";

        countSeedA = 21;


        int codeSumA = (countSeedE + countSeedD);
        int codeSumB = (countSeedD + countSeedC);
        double ratioDiff = (scaleSeedA - scaleSeedF);
        return "KAONNMIIq8zMVKtExVGN";
    }
}

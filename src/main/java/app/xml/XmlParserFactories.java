/*
 * Builds a fresh XmlPullParserFactory on each call with namespace processing on, xmlns attributes
 * not reported, DOCTYPE declarations processed and validation off. Any XmlPullParserException from
 * creating the factory or setting a feature reaches the caller.
 */
package app.xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParserFactories {

    public static XmlPullParserFactory createFactory() throws XmlPullParserException {
        XmlPullParserFactory factory = XmlPullParserFactory.newInstance();

        // 设置命名空间支持
        factory.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        factory.setFeature(XmlPullParser.FEATURE_REPORT_NAMESPACE_ATTRIBUTES, false);
        
        // 支持DOCTYPE声明
        factory.setFeature(XmlPullParser.FEATURE_PROCESS_DOCDECL, true);
        
        // 关闭校验
        factory.setFeature("http://xmlpull.org/v1/doc/features.html#validation", false);
        
        return factory;
    }

}

package svg

import org.xmlpull.v1.XmlPullParser

/** Reads the attributes of a vector drawable's XML, as the kana stroke guides are read. */
object VectorXmlParser {
    /** Whatever is not part of a dimension's number: dropped to read "109dp" (compiled "109.0dip") as 109. */
    val dimensionParser = Regex("[^0-9.\\-]")

    /** The index of the current tag's attribute of that name (in any namespace), or null when it has none. */
    fun findAttributeIndex(parser: XmlPullParser, name: String): Int? =
        (0 until parser.attributeCount).firstOrNull { parser.getAttributeName(it) == name }
}

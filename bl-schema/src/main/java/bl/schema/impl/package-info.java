/**
 * Implementation classes of the bl.schema content interfaces. Their fields carry the binding that
 * the JAXB runtime marshals and unmarshals.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package bl.schema.impl;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

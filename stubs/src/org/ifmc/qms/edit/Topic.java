// Stand-in for the QMS framework.
package org.ifmc.qms.edit;

import org.ifmc.qms.model.CodedTopic;

public class Topic extends CodedTopic {
}

// Stands in for textutillib's TopicModel (com.shuyu:textUtilsLib, not served): a topic named in a
// text.
package com.shuyu.textutillib.model

class TopicModel(var topicName: String?, var topicId: String?)

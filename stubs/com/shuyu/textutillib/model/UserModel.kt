// Stands in for textutillib's UserModel (com.shuyu:textUtilsLib, not served): a user mentioned in
// a text.
package com.shuyu.textutillib.model

class UserModel(var userName: String?, var userId: String?)

package unnamed

/** Common supertype of the party ranking beans. */
open class BaseBean

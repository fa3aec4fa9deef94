package u5

/** A billing answer under its R8 name: the billing result with the items it lists. */
class f_2(@JvmField val result: c_2, @JvmField val items: List<*>?)

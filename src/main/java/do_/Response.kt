package do_

/** Retrofit's Response under the name that the api interfaces import. */
typealias Response<T> = retrofit2.Response<T>

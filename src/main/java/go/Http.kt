package go

/** Retrofit's request annotations under the names that the api interfaces import. */
typealias GET = retrofit2.http.GET
typealias POST = retrofit2.http.POST
typealias PUT = retrofit2.http.PUT
typealias Body = retrofit2.http.Body
typealias Path = retrofit2.http.Path
typealias Query = retrofit2.http.Query
typealias QueryMap = retrofit2.http.QueryMap
typealias Headers = retrofit2.http.Headers

package network

import retrofit2.HttpException

/** What an HTTP failure says: its status code and message, e.g. "404 Not Found". */
fun errorDescription(error: HttpException): String = "${error.code()} ${error.message()}"

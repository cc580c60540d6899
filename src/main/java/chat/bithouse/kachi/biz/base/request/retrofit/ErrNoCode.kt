/*
 * Groups integer error codes as compile-time constants, with zero listed alongside the nonzero
 * codes.
 */
package chat.bithouse.kachi.biz.base.request.retrofit

object ErrNoCode {
    const val ERR_0 = 0
    const val ERR_5020 = 5020
    const val ERR_5022 = 5022
    const val ERR_5102 = 5102
    const val ERR_2202 = 2202
    const val ERR_2221 = 2221
    const val ERR_1109 = 1109
    const val ERR_23001 = 23001
}

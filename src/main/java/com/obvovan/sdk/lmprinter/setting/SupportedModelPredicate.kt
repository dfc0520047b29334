/*
 * Tests whether a printer model belongs to a fixed set of RJ and TD models, as a singleton object
 * that can be called like a function.
 */
package com.obvovan.sdk.lmprinter.setting

import com.obvovan.sdk.lmprinter.PrinterModel

internal object SupportedModelPredicate : (PrinterModel?) -> Boolean {

    override fun invoke(model: PrinterModel?): Boolean {
        // A null model matches none of the listed constants, so it falls through to the else
        // branch and yields false.
        return when (model) {
            PrinterModel.RJ_2030,PrinterModel.RJ_2050,PrinterModel.RJ_2140,PrinterModel.RJ_2150,PrinterModel.RJ_3050,PrinterModel.RJ_3150,PrinterModel.RJ_3050Ai,PrinterModel.RJ_3150Ai,PrinterModel.TD_2020,PrinterModel.TD_2120N,PrinterModel.TD_2130N,PrinterModel.TD_2030A,PrinterModel.TD_2125N,PrinterModel.TD_2135N,PrinterModel.TD_2125NWB,PrinterModel.TD_2135NWB -> true
            else -> false
        }

    }

}

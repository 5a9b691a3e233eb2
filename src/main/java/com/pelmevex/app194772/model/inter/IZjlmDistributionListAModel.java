/*
 * Declares no methods or constants, so it serves only as a type.
 */
package com.pelmevex.app194772.model.inter;

public interface IZjlmDistributionListAModel {
}

/*
 * Supplies list mapping for ITypeMapper implementations by applying the single-item map or
 * reverseMap to each element in order, so subclasses only implement the per-item conversions.
 */
package com.jaldelin.applicationservice.http.outbound;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTypeMapper<A,B> implements ITypeMapper<A, B> {
    @Override
    public List<B> map(List<? extends A> input) {
        // Capacity comes from the input's size, and the output has one element per input element,
        // nulls included.
        List<B> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input, 10));

        for(A item : input){
            result.add(map(item));
        }

        return result;
    }

    @Override
    public List<A> reverseMap(List<? extends B> input) {
        List<A> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(input, 10));

        for(B item : input){
            result.add(reverseMap(item));
        }

        return result;
    }
}

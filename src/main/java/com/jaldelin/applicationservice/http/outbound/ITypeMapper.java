/*
 * Contract for two-way conversion between A and B, both per item and per list.
 */
package com.jaldelin.applicationservice.http.outbound;

import java.util.List;

public interface ITypeMapper<A,B> {
    B map(A input);
    List<B> map(List<? extends A> input);

    A reverseMap(B input);

    List<A> reverseMap(List<? extends B> input);
}

/*
 * Gathers token types into one list whose order is the order of the Companion accessor calls
 * below. Nothing is cached: each call to allTokens invokes all 53 accessors again and builds a new
 * array for the list. Callers needing the list repeatedly can keep the result rather than rebuild
 * it.
 */
package app.text;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class TokenTypes {
  public static final List allTokens() {
    // Anyone indexing the list depends on this order: index 0 holds the value from e() and index
    // 52 the value from m(), and inserting an entry shifts every later index. The trailing comma
    // adds no element.
    return CollectionsKt.listOf(new TokenType[]{
            TokenType.Companion.e(), TokenType.Companion.Q(), TokenType.Companion.G(),
                TokenType.Companion.A(), TokenType.Companion.f(), TokenType.Companion.a(),
                TokenType.Companion.v(), TokenType.Companion.u(), TokenType.Companion.M(), TokenType.Companion.B(),
                TokenType.Companion.s(), TokenType.Companion.t(), TokenType.Companion.r(),
                TokenType.Companion.j(), TokenType.Companion.N(), TokenType.Companion.z(),
                TokenType.Companion.Y(), TokenType.Companion.P(), TokenType.Companion.R(),
                TokenType.Companion.E(), TokenType.Companion.c(), TokenType.Companion.U(),
                TokenType.Companion.D(), TokenType.Companion.i(), TokenType.Companion.x(),
                TokenType.Companion.q(), TokenType.Companion.w(), TokenType.Companion.H(),
                TokenType.Companion.J(), TokenType.Companion.d(), TokenType.Companion.l(),
                TokenType.Companion.o(), TokenType.Companion.F(), TokenType.Companion.C(),
                TokenType.Companion.K(), TokenType.Companion.W(), TokenType.Companion.L(),
                TokenType.Companion.g(), TokenType.Companion.V(), TokenType.Companion.p(),
                TokenType.Companion.h(), TokenType.Companion.S(), TokenType.Companion.X(),
                TokenType.Companion.T(), TokenType.Companion.I(), TokenType.Companion.n(),
                TokenType.Companion.y(), TokenType.Companion.b(), TokenType.Companion.O(),
                TokenType.Companion.k(), TokenType.Companion.a0(), TokenType.Companion.Z(),
                TokenType.Companion.m(),
    });
  }
}

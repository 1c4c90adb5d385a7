// Stand-in for the host library (DataFixerUpper) so the mod compiles and runs; not the library's code.
package com.mojang.datafixers.kinds;

public interface App<F, A> {
}

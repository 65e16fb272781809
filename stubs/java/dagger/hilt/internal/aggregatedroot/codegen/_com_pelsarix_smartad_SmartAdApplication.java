// Stand-in for hilt-compiler output: the aggregated-root marker that the checked-in component tree
// (RallaTroComponentTreeDeps) names as its root. No annotation processor runs in this build, so
// nothing else generates it.
package dagger.hilt.internal.aggregatedroot.codegen;

public final class _com_pelsarix_smartad_SmartAdApplication {}

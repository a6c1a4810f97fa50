/*
 * Provides two reusable predicates over simple types, each inspecting the declaration behind the
 * type's constructor. Each singleton fixes a variant. invoke casts its argument to SimpleTypeNode,
 * rejects null and returns a boxed Boolean, so it works as any Kotlin one-argument function,
 * including inside FunctionPredicate.
 */
package descriptor.filter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import declarations.ClassNode;

import types.SimpleTypeNode;
import types.TypeNode;

import descriptors.AliasNode;
import descriptors.ClassifierNode;

import kotlin.jvm.functions.Function1;

public final class DescriptorFilter extends Lambda implements Function1 {
    /**
     * Variant 0 is true only for an AliasNode whose target is a ClassNode.
     */
    public static final DescriptorFilter IS_ANNOTATION_FILTER = new DescriptorFilter(1, 0);
    /**
     * Variant 1, or any other non-zero variant, is true for a ClassNode or an AliasNode, whatever
     * the alias points to.
     */
    public static final DescriptorFilter IS_CLASS_FILTER = new DescriptorFilter(1, 1);
    public final int variant;

    public DescriptorFilter(final int arity, final int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(final Object arg) {
        ClassifierNode classifier;

        switch (this.variant) {
            case 0:
                final TypeNode type = (SimpleTypeNode) arg;
                Intrinsics.checkNotNullParameter(type, "it");
                final ClassifierNode declaration = type.getTypeConstructor().getDeclaration();
                boolean matches = false;
                // A type with no declaration, or with a declaration that is not an alias, falls
                // through to false.
                if (declaration != null) {
                    classifier = declaration;
                    if (classifier instanceof AliasNode) {
                        if (((AliasNode) classifier).getTarget() instanceof ClassNode) {
                            matches = true;
                        }

                        return matches;
                    }
                }

                matches = false;
                return matches;
            default:
                final TypeNode otherType = (SimpleTypeNode) arg;
                Intrinsics.checkNotNullParameter(otherType, "it");
                classifier = otherType.getTypeConstructor().getDeclaration();
                boolean otherMatches = false;
                // A null declaration gives false in this branch as well.
                if (classifier != null) {
                    if (classifier instanceof ClassNode || classifier instanceof AliasNode) {
                        otherMatches = true;
                    }

                    return otherMatches;
                }

                otherMatches = false;
                return otherMatches;
        }
    }
}

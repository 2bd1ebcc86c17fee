/*
 * Holds one shopping_list row as an immutable value: an id, title, dish, the linked recipe_id and
 * an integer purchase flag. ShoppingListQuery creates instances from cursor rows, and
 * PostInsertAdapter binds them. equals, hashCode and toString all cover the same five fields.
 */
package app.favourites.dao;

public final class ShoppingListPost {
  public final int id;

  public final String title;

  public final String dish;

  public final int recipe_id;

  public final int does_purchased;

  /**
   * Both String arguments go to K1.f_2.f with their names before any field is set.
   */
  public ShoppingListPost(int id, String title, String dish, int recipe_id, int
      does_purchased) {
    K1.f_2.f("title", title);
    K1.f_2.f("dish", dish);
    this.id = id;
    this.title = title;
    this.dish = dish;
    this.recipe_id = recipe_id;
    this.does_purchased = does_purchased;
  }

  /**
   * Returns false at the first field that differs, in declaration order. Strings are compared
   * through K1.f_2.a.
   */
  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ShoppingListPost)) {
      return false;
    }
    ShoppingListPost post = (ShoppingListPost) other;
    if (this.id != post.id) {
      return false;
    }
    if (!K1.f_2.a(this.title, post.title)) {
      return false;
    }
    if (!K1.f_2.a(this.dish, post.dish)) {
      return false;
    }
    if (this.recipe_id != post.recipe_id) {
      return false;
    }
    if (this.does_purchased != post.does_purchased) {
      return false;
    }
    return true;
  }

  /**
   * Folds the five fields with the multiplier 31, wrapping on overflow. For example, id 1 and a
   * title hashing to 2 give 1*31+2 = 33 after the first step.
   */
  @Override
  public final int hashCode() {
    int result = this.id;
    result = result * 31 + this.title.hashCode();
    result = (result * 31 + this.dish.hashCode()) * 31 + this.recipe_id;
    return result * 31 + this.does_purchased;
  }

  @Override
  public final String toString() {
    return "ShoppingListPost(id=" + this.id + ", title=" + this.title +
        ", dish=" + this.dish + ", recipe_id=" + this.recipe_id + ", does_purchased=" + this.does_purchased
        + ")";
  }
}

/*
 * Declares the Test class, which currently holds no fields or methods.
 */
package consumer.model.obj;

public class Test
{
}
